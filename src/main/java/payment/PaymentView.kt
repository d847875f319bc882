/*
 * Declares the commands the payment presenter sends to its screen. Moxy replays AddToEndSingle
 * commands on reattach and keeps only the latest call per method, while OneExecution commands run
 * once.
 */
package payment

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentView : MvpView {
    @OneExecution fun showSubscriptionActivated(message: String)
    @AddToEndSingle fun showProgress(isVisible: Boolean)
    @AddToEndSingle fun showCheckout(url: String)
    @AddToEndSingle fun showLoading(show: Boolean)
    @OneExecution fun showErrorMessage(message: String)
    @OneExecution fun showSuccess()
    @OneExecution fun hideCheckout()
}
