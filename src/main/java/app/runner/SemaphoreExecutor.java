/*
 * Runs submitted tasks on the shared background executor and lets a caller block until every task
 * submitted since its last wait has finished. execute counts each task, and each task releases one
 * permit when it finishes. awaitPending then acquires that many permits and resets the count; for
 * example, three submissions wait for three releases.
 */
package app.runner;

import errors.ErrorHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class SemaphoreExecutor implements Executor {
    public final Semaphore semaphore;
    public int pending;

    public SemaphoreExecutor() {
        this.semaphore = new Semaphore(0);
        this.pending = 0;
    }

    public final void awaitPending() {
        try {
            semaphore.acquire(pending);
            pending = 0;
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ErrorHelper.fail("Interrupted while waiting for background task", e);
            throw null;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        pending++;

        BackgroundExecutors.background.execute(() -> { runnable.run(); semaphore.release(); });
    }
}
