/*
 * Supplies a new RemoveDuplicatesViewState as the view state through which
 * RemoveDuplicatesPresenter sends commands to its view.
 */
package net.galvivik.helper.feature.removeduplicates

import duplicates.RemoveDuplicatesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RemoveDuplicatesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RemoveDuplicatesViewState()
}
