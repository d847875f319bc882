/*
 * Creates a new MainViewState on every getViewState call, giving Moxy its view-state object.
 */
package net.galvivik.helper.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import screen.MainViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MainViewState()
}
