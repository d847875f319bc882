/*
 * The move-to dialog's contract under Moxy. AddToEndSingle commands keep only their latest call,
 * replayed to a re-attached view. OneExecution commands run once and are not replayed.
 */
package app.files.moveto

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FileMoveToView : MvpView {
    @AddToEndSingle
    fun setTitles(title: String, subtitle: String)

    @AddToEndSingle
    fun setButtonText(buttonTextId: Int)

    @AddToEndSingle
    fun showItems(updatedFilePosition: Int, items: List<DisplayedViewObject>, isList: Boolean)

    @OneExecution
    fun closeScreen()

    @OneExecution
    fun notifyPathMoved(path: String)

    @OneExecution
    fun showMoveError()

    @OneExecution
    fun showCreateFolder(path: String)
}
