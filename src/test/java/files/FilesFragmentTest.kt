package files

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.widget.Toolbar
import app.files.Outcome
import audio.AudioFragment
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import placeholder.PlaceholderFragment
import ui.focus.SearchFragment

@RunWith(RobolectricTestRunner::class)
class FilesFragmentTest {
    private fun filesTab(): FilesFragment {
        testNavigator()
        return host(FilesFragment())
    }

    @Test
    fun sixTabsShowAndChoosingOneSwitchesTheListAndTheToolbar() {
        val filesFragment = filesTab()
        val view = filesFragment.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf("All files", "Video", "Audio", "Images", "Documents", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(2)!!.select()
        idle { view.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem == 2 }
        idle { filesFragment.childFragmentManager.fragments.any { it is AudioFragment && it.isResumed } }
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Files", toolbar.title.toString())
        assertTrue(toolbar.menu.findItem(R.id.action_sort).isVisible && !toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "files_tab_click {tab_name=audios}" })
    }

    @Test
    fun badgeResultsSetTheTabBadges() {
        val fragment = filesTab()
        fragment.parentFragmentManager.setFragmentResult(
            "request_key_files_update_badges",
            bundleOf("bundle_key_badge_state_video" to Outcome.Success(12), "bundle_key_badge_state_audio" to Outcome.Pending),
        )
        idle()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        val video = tabs.getTabAt(1)!!.customView!!
        assertEquals("9+", video.findViewById<TextView>(R.id.tv_count)!!.text.toString())
        assertTrue(tabs.getTabAt(2)!!.customView!!.findViewById<android.view.View>(R.id.iv_pause)!!.isVisible)
        assertTrue(!tabs.getTabAt(3)!!.customView!!.findViewById<android.view.View>(R.id.pb_badge)!!.isVisible)
    }

    @Test
    fun theSearchBarOpensSearchWhichFindsFilesByName() {
        deviceFile("Notes/holiday-plan.txt")
        deviceFile("Notes/budget.txt")
        val fragment = filesTab()
        fragment.requireView().findViewById<android.view.View>(R.id.cl_search)!!.performClick()
        idle { fragment.childFragmentManager.findFragmentByTag("search_tag") is SearchFragment }
        val search = fragment.childFragmentManager.findFragmentByTag("search_tag")!!.requireView()
        search.findViewById<EditText>(R.id.et_search)!!.setText("HOLIDAY")
        val results = search.findViewById<RecyclerView>(R.id.rv_search)!!
        idle { results.texts() == listOf("holiday-plan.txt") }
    }

    @Test
    fun removeDuplicatesOpensItsInDevelopmentScreen() {
        val fragment = filesTab()
        val button = fragment.requireView().findViewById<android.view.View>(R.id.btn_remove_duplicates)!!
        assertTrue(button.isVisible)
        button.performClick()
        idle { fragment.childFragmentManager.findFragmentById(R.id.fragment_container) is PlaceholderFragment }
        val text = fragment.childFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView() as TextView
        idle { text.text == "Removing duplicates is in development" }
    }
}
