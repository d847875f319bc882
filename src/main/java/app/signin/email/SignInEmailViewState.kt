package app.signin.email

import base.BaseViewState

class SignInEmailViewState : BaseViewState<SignInEmailView>(), SignInEmailView {
    override fun showMessage(messageId: Int, message: String) = once("showMessage") { it.showMessage(messageId, message) }
    override fun setSubmitEnabled(enabled: Boolean) = single("setSubmitEnabled") { it.setSubmitEnabled(enabled) }
    override fun showError(message: String) = single("showError") { it.showError(message) }
    override fun closeScreen() = once("closeScreen") { it.closeScreen() }
    override fun hideProgress() = once("hideProgress") { it.hideProgress() }
}
