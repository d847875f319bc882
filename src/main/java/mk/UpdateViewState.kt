package mk

import android.net.Uri
import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class UpdateViewState : BaseViewState<UpdateView>(), UpdateView {
    private val once = OneExecutionStateStrategy::class
    override fun showDownloadProgress(progress: Int) =
        command("showDownloadProgress", AddToEndSingleStrategy::class) { it.showDownloadProgress(progress) }
    override fun launchPermissionRequest(granted: Boolean) = command("launchPermissionRequest", once) { it.launchPermissionRequest(granted) }
    override fun showPermissionDialog(granted: Boolean) = command("showPermissionDialog", once) { it.showPermissionDialog(granted) }
    override fun openApkInstaller(uri: Uri) = command("openApkInstaller", once) { it.openApkInstaller(uri) }
    override fun showDownloadError() = command("showDownloadError", once) { it.showDownloadError() }
    override fun showProgressLayout() = command("showProgressLayout", AddToEndSingleStrategy::class) { it.showProgressLayout() }
}
