/*
 * Walks ImageViewerActivity through one session over three picture files on external storage,
 * opened at index 1. A tap on the page's image shows the controls. Share starts a chooser whose
 * wrapped send intent carries a content URI for the file. Delete asks for confirmation through a
 * DialogFragment, then removes the file, its pager page and its path from the presenter's list.
 */
package net.galvivik.helper.feature.imageviewer

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import base.forgetFileProviderRoots
import base.idleUntil
import com.example.savefromNew.R
import net.galvivik.helper.lib.downloads.database.Database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    @Test
    fun aTapShowsTheControlsShareSendsTheImageAndDeleteRemovesTheFileAndItsPage() {
        forgetFileProviderRoots()
        val files = listOf("a", "b", "c").map {
            File(Environment.getExternalStorageDirectory(), "Pictures/$it.png").apply { parentFile!!.mkdirs(); writeText(it) }
        }
        // Index 1 opens on b.png, so share and delete below act on files[1].
        val intent = ImageViewerActivity.newIntent(RuntimeEnvironment.getApplication(), ArrayList(files.map { it.path }), 1, false)
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val pager = activity.binding.pager
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, activity.binding.llControls.visibility)
        // f1 is the tag of the page fragment at index 1, whose image view receives the tap.
        activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.image_view_image).performClick()
        assertEquals(View.VISIBLE, activity.binding.llControls.visibility)

        activity.binding.btnShare.performClick()
        // Share starts a chooser; the real send intent is its EXTRA_INTENT, whose EXTRA_STREAM
        // must be the FileProvider URI for b.png.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("content://com.example.mediaapp/external/Pictures/b.png"), send.getParcelableExtra(Intent.EXTRA_STREAM))

        activity.binding.btnDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion completes off the click, so the test waits for the pager to drop from three
        // pages to two.
        idleUntil { pager.adapter!!.itemCount == 2 }
        assertFalse(files[1].exists())
        assertEquals(files.map { it.path } - files[1].path, activity.presenter.images)
        // Files on the device are shown, not downloaded.
        assertNull(GlobalContext.get().get<Database>().downloadDao().get(1))
    }
}
