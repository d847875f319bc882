/*
 * Gives DuplicatesInDevelopmentPresenter its view state, a fresh DuplicatesInDevelopmentViewState
 * on each call, which records view commands and replays them when a view attaches.
 */
package net.galvivik.helper.feature.removeduplicates

import duplicates.DuplicatesInDevelopmentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DuplicatesInDevelopmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DuplicatesInDevelopmentViewState()
}
