/*
 * Tests TutorialDialogFragment step by step: Next moves the shown section and the white dot
 * together through home, download, files and YouTube; the last step's Got it closes the dialog and
 * marks the tutorial seen; and with video collections off, Files is the last of three steps.
 */
package app.ui.tutorial

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import base.idleUntil
import com.example.savefromNew.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import userdata.UserDataSource

@RunWith(RobolectricTestRunner::class)
class TutorialDialogFragmentTest {

    private val sections = listOf(R.id.cl_home, R.id.cl_download, R.id.cl_files, R.id.cl_youtube)
    private val dots = listOf(R.id.iv_first_dot, R.id.iv_second_dot, R.id.iv_third_dot, R.id.iv_fourth_dot)

    private fun show(): TutorialDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return TutorialDialogFragment().also { it.show(activity.supportFragmentManager, null) }
    }

    /** The visible section and the lit (white) dot, by index. */
    private fun TutorialDialogFragment.step(): Pair<Int, Int> {
        val view = requireView()
        // indexOfFirst gives -1 when no section is visible or no dot is white, so a step() of (-1,
        // -1) means none is shown.
        val section = sections.indexOfFirst { view.findViewById<View>(it).visibility == View.VISIBLE }
        // A dot with no tint list counts as not lit.
        val dot = dots.indexOfFirst { view.findViewById<ImageView>(it).imageTintList?.defaultColor == Color.WHITE }
        return section to dot
    }

    @Test
    fun stepsHomeDownloadFilesYoutubeAndTheLastStepClosesItAsSeen() {
        val dialog = show()
        idleUntil { dialog.view != null && dialog.step() == (0 to 0) }
        val next = dialog.requireView().findViewById<Button>(R.id.btn_next)
        // Each Next click must advance both indexes by one: (1,1), (2,2), then (3,3) on YouTube.
        for (i in 1..3) {
            next.performClick()
            idleUntil { dialog.step() == (i to i) }
        }
        assertEquals("Got it", next.text.toString())
        next.performClick()
        idleUntil { !dialog.isAdded }
        // Closing through Got it must persist the tutorial key as seen in UserDataSource.
        assertTrue(runBlocking { GlobalContext.get().get<UserDataSource>().isSeen("tutorial").first() })
    }

    @Test
    fun withoutVideoCollectionsFilesIsTheLastStep() {
        runBlocking {
            GlobalContext.get().get<DataStore<Preferences>>().edit { it[booleanPreferencesKey("VIDEO_COLLECTIONS")] = false }
        }
        val dialog = show()
        idleUntil { dialog.view != null && dialog.step() == (0 to 0) }
        // The fourth dot is hidden, and two clicks reach Files at (2,2), where Next already reads
        // Got it.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_fourth_dot).visibility)
        val next = dialog.requireView().findViewById<Button>(R.id.btn_next)
        next.performClick()
        next.performClick()
        idleUntil { dialog.step() == (2 to 2) }
        assertEquals("Got it", next.text.toString())
    }
}
