/*
 * Queues each rename command under its method name with the matching Moxy strategy. The latest
 * showFileName is replayed to a reattached view, while showNameError and sendRenamedResult run
 * once and are then dropped.
 */
package renamefile

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class RenameFileViewState : BaseViewState<RenameFileView>(), RenameFileView {
    override fun showFileName(name: String) = command("showFileName", AddToEndSingleStrategy::class) { it.showFileName(name) }

    override fun showNameError() = command("showNameError", OneExecutionStateStrategy::class) { it.showNameError() }

    override fun sendRenamedResult(requestKey: String, position: Int, path: String) =
        command("sendRenamedResult", OneExecutionStateStrategy::class) { it.sendRenamedResult(requestKey, position, path) }
}
