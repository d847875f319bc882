/*
 * Lists the presenter's commands to the dialog. Moxy replays the latest AddToEndSingle call per
 * method to a reattached view, and runs OneExecution calls only once.
 */
package delete

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DeleteFileView : MvpView {

    @AddToEndSingle
    fun showLoading(isLoading: Boolean)

    @AddToEndSingle
    fun showFileName(name: String)

    @OneExecution
    fun dismissView()

    @OneExecution
    fun sendDeletedResult(requestKey: String, paths: List<String>)

    @OneExecution
    fun showDeleteError()
}
