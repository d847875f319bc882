/*
 * Supplies a new SignInViewState as the view state through which SignInPresenter sends commands to
 * its view.
 */
package net.galvivik.helper.feature.subscription.auth.google

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import signin.SignInViewState

class `SignInPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SignInViewState()
}
