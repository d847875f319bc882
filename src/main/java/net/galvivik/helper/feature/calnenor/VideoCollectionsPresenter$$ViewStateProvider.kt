/*
 * Gives Moxy a new VideoCollectionsViewState each time it asks for this presenter's view state.
 */
package net.galvivik.helper.feature.calnenor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvp.VideoCollectionsViewState

class `VideoCollectionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VideoCollectionsViewState()
}
