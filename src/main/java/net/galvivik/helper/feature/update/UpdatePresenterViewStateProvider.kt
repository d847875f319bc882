/*
 * Gives Moxy a new UpdateViewState each time the update presenter needs a view state.
 */
package net.galvivik.helper.feature.update

import mk.UpdateViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UpdatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UpdateViewState()
}
