package net.galvivik.helper.main

import androidx.appcompat.app.AppCompatActivity
import app.files.Outcome
import com.example.savefromNew.R
import net.galvivik.helper.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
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
        val bar = ActivityMainBinding.bind(activity.findViewById(android.R.id.content)).bottomNavigationBar
        val picks = mutableListOf<Pair<Int, Boolean>>()
        bar.setListener { item, reselected -> picks += item.itemId to reselected }
        bar.selectedItemId = R.id.navigation_clouds
        bar.selectedItemId = R.id.navigation_browser
        bar.selectedItemId = R.id.navigation_browser
        assertEquals(listOf(R.id.navigation_clouds to false, R.id.navigation_browser to false, R.id.navigation_browser to true), picks)

        bar.setBadgeState(Outcome.Success(3))
        assertEquals(3, bar.getBadge(R.id.navigation_files)!!.number)
    }
}
