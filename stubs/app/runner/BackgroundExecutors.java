// Stands in for Firestore's Executors.BACKGROUND_EXECUTOR (not served).
package app.runner;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class BackgroundExecutors {
    public static final Executor background = ForkJoinPool.commonPool();
}
