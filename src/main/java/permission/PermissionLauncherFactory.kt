/*
 * Registers two launchers that take Unit and report a Boolean to the callback. The enable launcher
 * runs the platform permission request for WRITE_EXTERNAL_STORAGE and reports whether it was
 * granted. The disable launcher opens this app's details page in system settings. On return it
 * ignores the result code and reports whether the checker still finds the permission granted.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import permissions.PermissionChecker

/** Enable asks for the storage permission; disable opens the app's settings and checks again on return. */
class PermissionLauncherFactory(private val checker: PermissionChecker) {
    private val request = ActivityResultContracts.RequestPermission()

    /**
     * As with any registerForActivityResult call, this must happen before the activity reaches
     * STARTED.
     */
    fun registerEnableLauncher(activity: ComponentActivity, callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> =
        activity.registerForActivityResult(Contract({ request.createIntent(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }, request::parseResult), callback)

    fun registerDisableLauncher(activity: ComponentActivity, callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> =
        activity.registerForActivityResult(Contract({
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null))
        }, { _, _ -> checker.check(activity) }), callback)

    private class Contract(val intent: (Context) -> Intent, val result: (Int, Intent?) -> Boolean) : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit) = intent(context)
        override fun parseResult(resultCode: Int, intent: Intent?) = result(resultCode, intent)
    }
}
