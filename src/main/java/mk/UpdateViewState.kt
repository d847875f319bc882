/*
 * Passes each UpdateView call to command with its method name and a Moxy strategy, which decides
 * whether the call is kept for views attaching later.
 */
package mk

import android.net.Uri
import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class UpdateViewState : BaseViewState<UpdateView>(), UpdateView {
    /**
     * Shared by the four one-shot calls; each is removed after it runs once, so a returning view
     * never repeats it.
     */
    private val once = OneExecutionStateStrategy::class
    /**
     * AddToEndSingle keeps only the newest progress call, so a re-attached view sees the latest
     * percent.
     */
    override fun showDownloadProgress(progress: Int) =
        command("showDownloadProgress", AddToEndSingleStrategy::class) { it.showDownloadProgress(progress) }
    override fun launchPermissionRequest(firstRequest: Boolean) = command("launchPermissionRequest", once) { it.launchPermissionRequest(firstRequest) }
    override fun showPermissionDialog(firstRequest: Boolean) = command("showPermissionDialog", once) { it.showPermissionDialog(firstRequest) }
    override fun openApkInstaller(uri: Uri) = command("openApkInstaller", once) { it.openApkInstaller(uri) }
    override fun showDownloadError() = command("showDownloadError", once) { it.showDownloadError() }
    override fun showProgressLayout() = command("showProgressLayout", AddToEndSingleStrategy::class) { it.showProgressLayout() }
}
