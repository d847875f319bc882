// Stands in for FCM's package-private WithinAppServiceConnection.BindRequest (not reachable from here), plain stand-in.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceBinder {
    public static class BindRequest {
        public Intent intent;
        public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
    }
}
