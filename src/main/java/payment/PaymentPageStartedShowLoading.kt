/*
 * Turns on the payment screen's loading indicator through the presenter's view state.
 */
package payment

import net.galvivik.helper.feature.subscription.payment.PaymentPresenter

internal class PaymentPageStartedShowLoading(
    private val presenter: PaymentPresenter
) {
    fun run() {
        presenter.viewState.showLoading(true)
    }
}
