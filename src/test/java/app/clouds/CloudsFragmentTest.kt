/*
 * Checks that each cloud service row in CloudsFragment opens the in-development overlay as the
 * only child fragment, and that closing it hides the overlay, empties the child back stack and
 * leaves the activity running.
 */
package app.clouds

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudsFragmentTest {

    @Test
    fun eachServiceOpensInDevelopmentAndBackClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CloudsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val overlay = fragment.requireView().findViewById<View>(R.id.fc_indevelopment)
        listOf(R.id.tv_google_drive, R.id.tv_dropbox, R.id.tv_yandex, R.id.tv_one_drive).forEachIndexed { i, row ->
            fragment.requireView().findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, overlay.visibility)
            assertTrue(fragment.childFragmentManager.fragments.single() is InDevelopmentFragment)
            // Even rows close with the system back press and odd rows with the toolbar's Back
            // button, so both ways are tried twice.
            if (i % 2 == 0) {
                activity.onBackPressedDispatcher.onBackPressed()
            } else {
                val toolbar = overlay.findViewById<Toolbar>(R.id.toolbar)
                // The Back button is found by its content description, and single() fails unless
                // exactly one view matches.
                val back = ArrayList<View>().also { toolbar.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
                back.single().performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, overlay.visibility)
            assertEquals(0, fragment.childFragmentManager.backStackEntryCount)
        }
        // The back presses were taken by the fragment, so none of them finished the activity.
        assertTrue(!activity.isFinishing)
    }
}
