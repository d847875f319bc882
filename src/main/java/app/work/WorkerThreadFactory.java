/*
 * Creates named threads for work execution. One of two name prefixes is chosen at construction,
 * and threads are numbered from an atomic counter shared across calls.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    private static final String BASE_NAME = "androidx.work-";
    private static final String BASE_WM_NAME = "WM.task-";
    public final AtomicInteger threadCount = new AtomicInteger(0);
    public final boolean useWmPrefix;

    public WorkerThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String name;
        if (this.useWmPrefix) {
            name = BASE_WM_NAME;
        } else {
            name = BASE_NAME;
        }
        // Numbering starts at 1 and stays unique across concurrent calls; for example, the third
        // thread made with the WM prefix is named WM.task-3.
        return new Thread(runnable, Utils.newBuilder(name).append(this.threadCount.incrementAndGet()).toString());
    }
}
