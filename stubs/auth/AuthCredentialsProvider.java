// Stands in for Firestore's FirebaseAuthCredentialsProvider (not served): no signed-in user, so no token.
package auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthCredentialsProvider {
    public int tokenCounter;

    public synchronized Task getToken() {
        return Tasks.forResult(null);
    }
}
