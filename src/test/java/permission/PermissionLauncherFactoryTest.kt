/*
 * Registers the factory's enable and disable launchers on a ComponentActivity before starting it,
 * because AndroidX result registration throws once an activity is STARTED. Each launcher is then
 * fired, its request is read from the activity's shadow, and a result is fed back the same way.
 * The shared results list checks that both callbacks fired, in order, with the expected values.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionLauncherFactoryTest {

    @Test
    fun enableAsksForStorageAndDisableOpensSettingsThenChecksAgain() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val factory = GlobalContext.get().get<PermissionLauncherFactory>()
        val results = mutableListOf<Boolean>()
        val enable = factory.registerEnableLauncher(activity) { results += it }
        val disable = factory.registerDisableLauncher(activity) { results += it }
        controller.start().resume()

        enable.launch(Unit)
        // The recorded request supplies both the permission list and the request code needed to
        // route the result back to the launcher.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions)
        // A grant here produces the first callback value, true.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        disable.launch(Unit)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings screen returns result code 0 (cancelled) with no data, and the expected
        // list shows the disable launcher reporting false after it.
        shadowOf(activity).receiveResult(settings.intent, 0, null)
        assertEquals(listOf(true, false), results)
    }
}
