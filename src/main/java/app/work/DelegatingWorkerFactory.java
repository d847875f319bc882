/*
 * Builds workers by asking each registered factory in list order and returning the first non-null
 * worker, or null when none accepts the class name. The copy-on-write list lets factories be added
 * while a lookup iterates over its own snapshot.
 */
package app.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DelegatingWorkerFactory extends WorkerFactory {
    public static final String TAG = Logger.tagWithPrefix("DelegatingWkrFctry");
    public final CopyOnWriteArrayList<WorkerFactory> factories = new CopyOnWriteArrayList<>();

    @Override // androidx.work.WorkerFactory
    @Nullable
    public final ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
        Iterator<WorkerFactory> it = this.factories.iterator();
        while (it.hasNext()) {
            WorkerFactory factory = it.next();
            try {
                ListenableWorker worker = factory.createWorker(appContext, workerClassName, workerParameters);
                if (worker != null) {
                    return worker;
                }
            } catch (Throwable e) {
                Logger.get().error(TAG, Utils.concat("Unable to instantiate a ListenableWorker (", workerClassName, ")"), e);
                throw e;
            }
        }
        return null;
    }
}
