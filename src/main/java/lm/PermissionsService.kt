/*
 * Both launchers share one contract type built with a settings flag. Before any screen opens,
 * getSynchronousResult answers true at once when the permission is already held, so neither the
 * request nor the settings page appears. Otherwise request mode defers to the platform
 * RequestPermission contract for both intent and answer, while settings mode ignores the returned
 * result code and checks the permission again.
 */
package lm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Storage permission: the grant launcher asks for it, the deny launcher (after a refusal) opens the app's settings; both report whether it is held. */
class PermissionsService {

    /**
     * Like any registerForActivityResult call, this must run before the activity reaches STARTED.
     */
    fun registerGrantLauncher(activity: ComponentActivity, callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> =
        activity.registerForActivityResult(StorageContract(false), callback)

    fun registerDenyLauncher(activity: ComponentActivity, callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> =
        activity.registerForActivityResult(StorageContract(true), callback)

    private class StorageContract(private val settings: Boolean) : ActivityResultContract<Unit, Boolean>() {
        // Kept from createIntent for the settings check in parseResult; while it is null, the
        // settings result is false.
        private var context: Context? = null

        override fun createIntent(context: Context, input: Unit): Intent {
            this.context = context
            return if (settings) Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            else ActivityResultContracts.RequestPermission().createIntent(context, PERMISSION)
        }

        override fun getSynchronousResult(context: Context, input: Unit) =
            if (granted(context)) SynchronousResult(true) else null

        override fun parseResult(resultCode: Int, intent: Intent?) =
            if (settings) context?.let(::granted) ?: false
            else ActivityResultContracts.RequestPermission().parseResult(resultCode, intent)

        private fun granted(context: Context) =
            ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        const val PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}
