/*
 * A screen that asks for a permission and then downloads and installs an app update through its
 * Moxy presenter. Tapping the update button sends a permission-dialog command through the
 * presenter's view state. The dialog's OK button fires either the grant launcher or the deny
 * launcher. A granted result shows the progress layout and starts the download, and a refusal
 * shows the dialog again. The presenter then pushes progress, errors and the finished file's uri
 * back through the UpdateView methods.
 */
package net.galvivik.helper.feature.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import lm.PermissionsService
import mk.UpdateView
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.update.databinding.ActivityUpdateBinding
import o2.AppConstants

class UpdateActivity : MvpAppCompatActivity(R.layout.activity_update), UpdateView {

    // init binding
    private val binding: ActivityUpdateBinding by viewBinding(BindingFactory())

    // init presenter
    private val presenter by moxyPresenter {
        // Koin builds the presenter with parameters from ActivityDependencyProvider, so it gets
        // this activity's dialog scope.
        getKoin()
            .get<UpdatePresenter>(UpdatePresenter::class, null, ActivityDependencyProvider(this@UpdateActivity))
    }

    // permissions
    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PermissionsService>()
    }

    /**
     * Both launchers are created while the activity is being constructed, which resolves
     * serviceLazy at that point.
     */
    private val grantLauncher = serviceLazy.value.registerGrantLauncher(this) { granted ->
        if (granted) {
            presenter.viewState.showProgressLayout()
            presenter.startDownload()
        } else {
            // A refusal reopens the dialog with firstRequest false, so its OK button uses
            // denyLauncher the next time.
            presenter.viewState.showPermissionDialog(false)
        }
    }

    private val denyLauncher = serviceLazy.value.registerDenyLauncher(this) { granted ->
        if (granted) {
            presenter.viewState.showProgressLayout()
            presenter.startDownload()
        } else {
            presenter.viewState.showPermissionDialog(false)
        }
    }

    override fun showDownloadProgress(progress: Int) {
        // The presenter sends a 0 to 100 percentage, and the same value fills the bar and formats
        // the label.
        binding.pbDownloading.progress = progress
        binding.tvProgress.text = getString(R.string.update_progress, progress)
    }

    override fun launchPermissionRequest(firstRequest: Boolean) {
        if (firstRequest) {
            grantLauncher.launch(Unit)
        } else {
            denyLauncher.launch(Unit)
        }
    }

    override fun showPermissionDialog(firstRequest: Boolean) {
        // The dialog cannot be cancelled, so OK is the only way out, and it launches the request
        // before dismissing.
        MaterialAlertDialogBuilder(this)
            .apply { setView(R.layout.dialog_request_permissions) }
            .setPositiveButton(R.string.app_ok) { dlg, _ ->
                launchPermissionRequest(firstRequest)
                dlg.dismiss()
            }.setCancelable(false).show()
    }

    override fun openApkInstaller(uri: Uri) {
        Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            setDataAndType(uri, "application/vnd.android.package-archive")
            // flags is assigned first and replaces any earlier flags, so the read grant must be
            // added after it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also(this@UpdateActivity::startActivity)
    }

    override fun showDownloadError() {
        Toast.makeText(this, getString(R.string.update_download_error), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The command goes through the presenter's view state, not straight to
        // showPermissionDialog, so Moxy handles it like presenter commands.
        binding.btnUpdate.setOnClickListener { presenter.viewState.showPermissionDialog(true) }
    }

    override fun showProgressLayout() {
        binding.llInfo.visibility = View.GONE
        binding.llProgress.visibility = View.VISIBLE
    }

    private class BindingFactory : (ComponentActivity) -> ActivityUpdateBinding {
        override fun invoke(activity: ComponentActivity): ActivityUpdateBinding {
            return ActivityUpdateBinding.bind(AppConstants.getRootView(activity))
        }
    }
}
