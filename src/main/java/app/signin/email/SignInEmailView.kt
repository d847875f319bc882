package app.signin.email

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInEmailView : MvpView {

    /**
     * One-shot commands are not replayed when the view reattaches.
     */
    @OneExecution
    fun showMessage(messageId: Int, message: String)

    /**
     * Only the latest state is kept and replayed on reattach.
     */
    @AddToEndSingle
    fun setSubmitEnabled(enabled: Boolean)

    @AddToEndSingle
    fun showError(message: String)

    @OneExecution
    fun closeScreen()

    @OneExecution
    fun hideProgress()
}
