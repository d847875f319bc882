/*
 * Moxy view state for the delete dialog: loading and file name keep only their latest call for a
 * reattached view, while dismiss, the deleted-paths result and the error are each delivered once.
 */
package delete

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class DeleteFileViewState : BaseViewState<DeleteFileView>(), DeleteFileView {
    override fun showLoading(isLoading: Boolean) =
        command("showLoading", AddToEndSingleStrategy::class) { it.showLoading(isLoading) }

    override fun showFileName(name: String) = command("showFileName", AddToEndSingleStrategy::class) { it.showFileName(name) }

    override fun dismissView() = command("dismissView", OneExecutionStateStrategy::class) { it.dismissView() }

    /**
     * Sent once, so a recreated view does not report the same deletion again.
     */
    override fun sendDeletedResult(requestKey: String, paths: List<String>) =
        command("sendDeletedResult", OneExecutionStateStrategy::class) { it.sendDeletedResult(requestKey, paths) }

    override fun showDeleteError() = command("showDeleteError", OneExecutionStateStrategy::class) { it.showDeleteError() }
}
