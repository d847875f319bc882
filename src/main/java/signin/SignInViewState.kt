/*
 * Moxy view state for SignInView that routes each call through BaseViewState's once or single
 * helper, with the method name as tag.
 */
package signin

import android.content.Intent
import base.BaseViewState

class SignInViewState : BaseViewState<SignInView>(), SignInView {
    override fun showMessage(message: String) = once("showMessage") { it.showMessage(message) }
    override fun launchSignInIntent(signInIntent: Intent) = once("launchSignInIntent") { it.launchSignInIntent(signInIntent) }
    /**
     * showLoading is the only call through single, matching its AddToEndSingle annotation, and
     * every other call goes through once, matching OneExecution.
     */
    override fun showLoading(isVisible: Boolean) = single("showLoading") { it.showLoading(isVisible) }
    override fun hideBanner() = once("hideBanner") { it.hideBanner() }
    override fun showEmailSignIn() = once("showEmailSignIn") { it.showEmailSignIn() }
    override fun closeDialog() = once("closeDialog") { it.closeDialog() }
    override fun showSubscriptionActivated(trialColor: Int, description: String) =
        once("showSubscriptionActivated") { it.showSubscriptionActivated(trialColor, description) }
}
