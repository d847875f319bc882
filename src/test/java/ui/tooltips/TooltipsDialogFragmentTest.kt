/*
 * Shows the "player" tooltip through TooltipTracker into an activity's fragment manager, then
 * checks that its content is visible. A tap on the dialog's root view closes it. The test then
 * expects TooltipRepository to report that the tooltip should no longer show, and a second show
 * call to add no fragment with that tag. Both show calls are suspend functions run with
 * runBlocking on the test thread, with idleUntil letting main-thread work run until the given
 * condition holds.
 */
package ui.tooltips

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.tooltips.TooltipRepository
import app.tooltips.TooltipTracker
import base.idleUntil
import com.example.savefromNew.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltipsDialogFragmentTest {

    @Test
    fun thePlayerTooltipShowsOnceAndATapClosesIt() {
        val fragments = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        val koin = GlobalContext.get()
        runBlocking { koin.get<TooltipTracker>().show("player", fragments) }
        // The dialog's view being non-null means the fragment has been added and has created its
        // view.
        idleUntil { fragments.findFragmentByTag("player")?.view != null }
        val dialog = fragments.findFragmentByTag("player") as TooltipsDialogFragment
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.cl_player_tooltip).visibility)

        dialog.requireView().performClick()
        idleUntil { !dialog.isAdded }
        // Closing the tooltip must have updated the repository, so it no longer asks for "player".
        assertFalse(runBlocking { koin.get<TooltipRepository>().shouldShow("player") })
        runBlocking { koin.get<TooltipTracker>().show("player", fragments) }
        idleUntil { true }
        assertNull(fragments.findFragmentByTag("player"))
    }
}
