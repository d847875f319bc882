/*
 * Supplies Moxy with a new BrowserViewState whenever it asks for this presenter's view state.
 */
package net.galvivik.helper.browser.browser

import browserview.BrowserViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BrowserPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BrowserViewState()
}
