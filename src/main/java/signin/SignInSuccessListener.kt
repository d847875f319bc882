/*
 * Adapts a Play services success listener for a signed-in account to a plain handler function,
 * which gets the same account.
 */
package signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener

class SignInSuccessListener(private val mode: Int, private val handler: (GoogleSignInAccount) -> Unit) :
    OnSuccessListener<GoogleSignInAccount> {
    override fun onSuccess(account: GoogleSignInAccount) = handler(account)
}
