/*
 * Declares the rename commands. The shown name is kept for a reattached view, while the error and
 * the result run once.
 */
package renamefile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RenameFileView : MvpView {
    @AddToEndSingle
    fun showFileName(name: String)

    @OneExecution
    fun showNameError()

    @OneExecution
    fun sendRenamedResult(requestKey: String, position: Int, path: String)
}
