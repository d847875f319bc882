/*
 * Tests UpdateActivity downloading an installer from an in-process HttpServer that sends 64 KB in
 * eight pieces, 150 ms apart. startUpdate grants storage permission and aligns external storage
 * with the presenter's static download directory. It then builds the activity with the URL as
 * extra_url, presses update and confirms the dialog. The tests check rising progress and the
 * install intent, the error toast for a path the server lacks, and that chooser downloads still
 * finish once the update screen is destroyed. The server is stopped after each test.
 */
package net.galvivik.helper.feature.update

import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.ProgressBar
import base.forgetFileProviderRoots
import base.idleUntil
import browser.LocalServer
import com.example.savefromNew.R
import com.sun.net.httpserver.HttpServer
import net.galvivik.helper.browser.chooser.chooser
import net.galvivik.helper.browser.chooser.downloadRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {

    /** Serves a 64 KB file in slow pieces, so that the progress can be seen rising. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, 65536)
            // The sleeps make the whole response take about 1.2 seconds.
            repeat(8) { exchange.responseBody.write(ByteArray(8192)); exchange.responseBody.flush(); Thread.sleep(150) }
            exchange.close()
        }
        start()
    }

    /**
     * Kept so that a test can destroy the activity after finishing it.
     */
    private lateinit var screen: ActivityController<UpdateActivity>

    @After
    fun stop() {
        server.stop(0)
        forgetFileProviderRoots()
    }

    private fun startUpdate(path: String): UpdateActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the presenter keeps the storage path of the first test that loaded it: the FileProvider must see the same one
        val folder = UpdatePresenter::class.java.getDeclaredField("downloadDirectory").apply { isAccessible = true }.get(null)
        // External storage is set to the parent of the presenter's folder, so paths derived from
        // storage agree with where the presenter writes.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(folder as String).parent)
        forgetFileProviderRoots()
        // The server was created with port 0, which takes a free port, so the real port is read
        // from its bound address.
        val url = "http://127.0.0.1:${server.address.port}$path"
        screen = Robolectric.buildActivity(UpdateActivity::class.java, Intent().putExtra("extra_url", url)).setup()
        val activity = screen.get()
        // The update button opens a dialog, and the next line presses its positive button to
        // proceed.
        activity.findViewById<android.view.View>(R.id.btn_update).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return activity
    }

    @Test
    fun downloadsWithRisingPercentagesThenStartsTheInstaller() {
        val activity = startUpdate("/app.apk")
        val progress = activity.findViewById<ProgressBar>(R.id.pb_downloading)
        val seen = mutableListOf<Int>()
        // Records each new progress value while waiting for the install intent. More than two
        // readings in ascending order show that progress rose in steps rather than jumping to the
        // end.
        idleUntil {
            if (seen.lastOrNull() != progress.progress) seen += progress.progress
            shadowOf(activity).peekNextStartedActivity() != null
        }
        assertTrue(seen.toString(), seen.size > 2 && seen == seen.sorted())
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer is handed over as a content URI with the package-archive type, and the
        // progress text ends at 100%.
        assertEquals("content://com.example.mediaapp/download_helper/downloadHelper.apk", install.data.toString())
        assertEquals("Downloading: 100%", activity.findViewById<android.widget.TextView>(R.id.tv_progress).text.toString())
    }

    @Test
    fun aFailingDownloadShowsItsError() {
        // /missing.apk matches no context on the server, which answers it with 404.
        startUpdate("/missing.apk")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The update could not be downloaded", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun browserDownloadsStillCompleteAfterTheUpdateScreen() = LocalServer(mapOf("/clip.mp4" to (200 to listOf(ByteArray(3000))))).use { files ->
        val activity = startUpdate("/app.apk")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Both finish and destroy run, so the update screen is fully gone before the chooser
        // download starts.
        activity.finish()
        screen.destroy()
        chooser(files, "/clip.mp4" to "video/mp4").requireView().findViewById<Button>(R.id.btn_chooser_download).performClick()
        idleUntil { downloadRows() == mapOf("clip" to "COMPLETE") }
    }
}
