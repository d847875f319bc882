/*
 * Records the e-mail sign-in screen's view calls. Progress and error keep only their last call per
 * tag, which is replayed to a reattached view. Activation, closing and banner hiding are delivered
 * once and are not replayed.
 */
package app.signin.email

import base.BaseViewState

class SignInEmailViewState : BaseViewState<SignInEmailView>(), SignInEmailView {
    override fun showSubscriptionActivated(color: Int, message: String) = once("showSubscriptionActivated") { it.showSubscriptionActivated(color, message) }
    override fun showProgress(isVisible: Boolean) = single("showProgress") { it.showProgress(isVisible) }
    override fun showError(message: String) = single("showError") { it.showError(message) }
    override fun closeScreen() = once("closeScreen") { it.closeScreen() }
    override fun hideBanner() = once("hideBanner") { it.hideBanner() }
}
