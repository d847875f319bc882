/*
 * Gives the move-to presenter a new FileMoveToViewState, which Moxy uses to hold and replay its
 * view commands.
 */
package net.galvivik.helper.files.children.allfiles.moveto

import app.files.moveto.FileMoveToViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FileMoveToPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FileMoveToViewState()
}
