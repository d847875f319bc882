/*
 * Abstract query offering observable live data and a result built from a list of items.
 */
package app.work;

import androidx.annotation.NonNull;

import java.util.List;

import workimpl.WorkResult;

public abstract class WorkInfoQuery {
    @NonNull
    public abstract androidx.lifecycle.LiveData getLiveData();

    @NonNull
    public abstract WorkResult getWorkInfos(@NonNull List items);
}
