/*
 * Checks the main screen's bottom navigation bar inside a bare AppCompatActivity that is given the
 * main layout. A listener set before any selection records each reported pick as an (item id,
 * reselected) pair, so the list shows both the order of selections and which ones were repeats.
 * The files badge layout is then added to the files item, and two badge states are applied in
 * turn, each followed by a check of the views found inside that item.
 */
package net.galvivik.helper.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.files.Outcome
import com.example.savefromNew.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import net.galvivik.helper.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {

    @Test
    fun mainTabsReportSelectionAndReselectionAndCarryTheFilesBadge() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        // Binding from the content frame lets ActivityMainBinding find the bar among the views
        // that setContentView has just inflated.
        val bar = ActivityMainBinding.bind(activity.findViewById(android.R.id.content)).bottomNavigationBar
        val picks = mutableListOf<Pair<Int, Boolean>>()
        bar.setListener { item, reselected -> picks += item.itemId to reselected }
        bar.selectedItemId = R.id.navigation_clouds
        bar.selectedItemId = R.id.navigation_browser
        // Setting the browser id a second time counts as a reselection, which the listener reports
        // as (browser, true).
        bar.selectedItemId = R.id.navigation_browser
        // Three picks are expected in this order: clouds and browser as fresh selections, then
        // browser again flagged as reselected.
        assertEquals(listOf(R.id.navigation_clouds to false, R.id.navigation_browser to false, R.id.navigation_browser to true), picks)

        // The badge view goes on the files item as MainActivity.onCreate puts it there.
        val menuView = bar.menuView as BottomNavigationMenuView
        val filesItem = menuView.findItemView(R.id.navigation_files) as ViewGroup
        // Inflating with attachToRoot false and then adding the view to filesItem puts the badge
        // inside the files item rather than the menu view, so tv_count and iv_pause can be looked
        // up under filesItem.
        LayoutInflater.from(activity).inflate(R.layout.navigation_badge, menuView, false).also(filesItem::addView)
        bar.setBadgeState(Outcome.Success(3))
        val count = filesItem.findViewById<TextView>(R.id.tv_count)
        assertTrue(count.isVisible && count.text.toString() == "3")
        // After Success(3) showed the count "3", Pending is expected to hide the count and show
        // the pause icon.
        bar.setBadgeState(Outcome.Pending)
        assertTrue(!count.isVisible && filesItem.findViewById<android.view.View>(R.id.iv_pause).isVisible)
    }
}
