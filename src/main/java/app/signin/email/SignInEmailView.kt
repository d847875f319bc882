/*
 * Commands for the email sign-in screen. Moxy keeps the latest showProgress and showError and
 * replays them when a view attaches again, while the @OneExecution commands run once and are not
 * replayed.
 */
package app.signin.email

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInEmailView : MvpView {

    @OneExecution
    fun showSubscriptionActivated(color: Int, message: String)

    @AddToEndSingle
    fun showProgress(isVisible: Boolean)

    @AddToEndSingle
    fun showError(message: String)

    @OneExecution
    fun closeScreen()

    @OneExecution
    fun hideBanner()
}
