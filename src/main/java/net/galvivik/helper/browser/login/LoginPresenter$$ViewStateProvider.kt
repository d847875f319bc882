/*
 * Gives Moxy a new LoginViewState on every getViewState call made for LoginPresenter.
 */
package net.galvivik.helper.browser.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginViewState()
}
