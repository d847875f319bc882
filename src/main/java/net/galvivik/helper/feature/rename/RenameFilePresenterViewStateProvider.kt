/*
 * Supplies a new RenameFileViewState as the view state that records and replays
 * RenameFilePresenter's view commands.
 */
package net.galvivik.helper.feature.rename

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import renamefile.RenameFileViewState

class `RenameFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RenameFileViewState()
}
