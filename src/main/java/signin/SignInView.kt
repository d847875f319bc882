/*
 * Moxy view for the sign-in dialog: only showLoading is kept for a view that attaches again, and
 * every other command runs once.
 */
package signin

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInView : MvpView {
    @OneExecution fun showMessage(message: String)
    @OneExecution fun launchSignInIntent(signInIntent: Intent)
    @AddToEndSingle fun showLoading(isVisible: Boolean)
    @OneExecution fun hideBanner()
    @OneExecution fun showEmailSignIn()
    @OneExecution fun closeDialog()
    @OneExecution fun showSubscriptionActivated(trialColor: Int, description: String)
}
