/*
 * Supplies a new SignInEmailViewState as the view state that records and replays
 * SignInEmailPresenter's commands.
 */
package net.galvivik.helper.feature.subscription.auth.another

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.signin.email.SignInEmailViewState

class `SignInEmailPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SignInEmailViewState()
}
