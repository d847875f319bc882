// Stands in for Firestore's AsyncQueue (not served), plain stand-in.
package app.runner;

public class TaskQueue {
    public void panic(Throwable t) {
        throw new RuntimeException(t);
    }

    public class QueueExecutor {
        public final TaskQueue outer = TaskQueue.this;
    }
}
