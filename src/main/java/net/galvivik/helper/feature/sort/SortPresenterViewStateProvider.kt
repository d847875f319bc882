/*
 * Supplies a new SortViewState as the view state that records SortPresenter's commands and replays
 * them to its view.
 */
package net.galvivik.helper.feature.sort

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import sortview.SortViewState

class `SortPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SortViewState()
}
