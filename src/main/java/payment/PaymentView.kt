package payment

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentView : MvpView {
    /**
     * OneExecution commands run once and are not replayed to a reattached view; AddToEndSingle
     * keeps only the latest call.
     */
    @OneExecution fun openPaymentPage(url: String)
    @AddToEndSingle fun setPayButtonEnabled(isEnabled: Boolean)
    @AddToEndSingle fun showOrderNumber(orderNumber: String)
    @AddToEndSingle fun showLoading(show: Boolean)
    @OneExecution fun showErrorMessage(message: String)
    @OneExecution fun showSuccess()
    @OneExecution fun hideDialog()
}
