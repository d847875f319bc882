// Stands in for Firestore's AsyncQueue (not served), plain stand-in.
package app.runner;

public class TaskQueue {
    public void panic(Throwable t) {
        throw new RuntimeException(t);
    }

    /**
     * Checks no thread here, unlike AsyncQueue, which asserts it.
     */
    public void verifyOnQueueThread() {
    }

    public class QueueExecutor {
        public final TaskQueue outer = TaskQueue.this;
    }

    public class DelayedTask {
        public final TaskQueue outer = TaskQueue.this;
        public Object callback;
        public Runnable action;

        public void markDone() {
            callback = null;
        }
    }
}
