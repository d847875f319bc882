/*
 * Sends any exception left uncaught on a thread to the panic method of the outer object of the
 * executor given at construction.
 */
package app.runner;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final TaskQueue.QueueExecutor owner;

    public CrashHandler(TaskQueue.QueueExecutor owner) {
        this.owner = owner;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        owner.outer.panic(throwable);
    }
}
