package payment

import base.BaseViewState

class PaymentViewState : BaseViewState<PaymentView>(), PaymentView {
    override fun openPaymentPage(url: String) = once("openPaymentPage") { it.openPaymentPage(url) }
    override fun setPayButtonEnabled(isEnabled: Boolean) = single("setPayButtonEnabled") { it.setPayButtonEnabled(isEnabled) }
    override fun showOrderNumber(orderNumber: String) = single("showOrderNumber") { it.showOrderNumber(orderNumber) }
    override fun showLoading(show: Boolean) = single("showLoading") { it.showLoading(show) }
    override fun showErrorMessage(message: String) = once("showErrorMessage") { it.showErrorMessage(message) }
    override fun showSuccess() = once("showSuccess") { it.showSuccess() }
    override fun hideDialog() = once("hideDialog") { it.hideDialog() }
}
