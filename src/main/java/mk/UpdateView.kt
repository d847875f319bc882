/*
 * Update screen commands: progress and the progress layout keep their newest call for re-attached
 * views, while permission, installer and error calls run once.
 */
package mk

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface UpdateView : MvpView {
    @AddToEndSingle
    fun showDownloadProgress(progress: Int)

    @OneExecution
    fun launchPermissionRequest(firstRequest: Boolean)

    @OneExecution
    fun showPermissionDialog(firstRequest: Boolean)

    @OneExecution
    fun openApkInstaller(uri: Uri)

    @OneExecution
    fun showDownloadError()

    @AddToEndSingle
    fun showProgressLayout()
}
