/*
 * Passes payment commands to the attached view by name. Progress, checkout and loading go through
 * single. Activation, error and success messages, and hiding the checkout, go through once.
 */
package payment

import base.BaseViewState

class PaymentViewState : BaseViewState<PaymentView>(), PaymentView {
    override fun showSubscriptionActivated(message: String) = once("showSubscriptionActivated") { it.showSubscriptionActivated(message) }
    override fun showProgress(isVisible: Boolean) = single("showProgress") { it.showProgress(isVisible) }
    override fun showCheckout(url: String) = single("showCheckout") { it.showCheckout(url) }
    override fun showLoading(show: Boolean) = single("showLoading") { it.showLoading(show) }
    override fun showErrorMessage(message: String) = once("showErrorMessage") { it.showErrorMessage(message) }
    override fun showSuccess() = once("showSuccess") { it.showSuccess() }
    override fun hideCheckout() = once("hideCheckout") { it.hideCheckout() }
}
