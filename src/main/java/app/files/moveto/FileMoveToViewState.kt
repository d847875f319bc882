/*
 * Implements each FileMoveToView call by passing a tag, a Moxy strategy class and a lambda to
 * BaseViewState.command. Each strategy here matches the annotation on the same method in
 * FileMoveToView, and the two must stay in step or replay differs from the declared contract.
 */
package app.files.moveto

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class FileMoveToViewState : BaseViewState<FileMoveToView>(), FileMoveToView {
    override fun setTitles(title: String, subtitle: String) =
        command("setTitles", AddToEndSingleStrategy::class) { it.setTitles(title, subtitle) }

    override fun setButtonText(buttonTextId: Int) =
        command("setButtonText", AddToEndSingleStrategy::class) { it.setButtonText(buttonTextId) }

    /**
     * Under AddToEndSingle only the newest showItems is kept, so a re-attached view gets the last
     * list, not every update.
     */
    override fun showItems(updatedFilePosition: Int, items: List<DisplayedViewObject>, isList: Boolean) =
        command("showItems", AddToEndSingleStrategy::class) { it.showItems(updatedFilePosition, items, isList) }

    override fun closeScreen() = command("closeScreen", OneExecutionStateStrategy::class) { it.closeScreen() }

    override fun notifyPathMoved(path: String) =
        command("notifyPathMoved", OneExecutionStateStrategy::class) { it.notifyPathMoved(path) }

    override fun showMoveError() = command("showMoveError", OneExecutionStateStrategy::class) { it.showMoveError() }

    override fun showCreateFolder(path: String) =
        command("showCreateFolder", OneExecutionStateStrategy::class) { it.showCreateFolder(path) }
}
