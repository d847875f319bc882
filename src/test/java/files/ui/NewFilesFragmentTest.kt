/*
 * Checks the four-tab files.ui FilesFragment. The toolbar must open SortDialog and switch the
 * MediaFilesFragment list to the other layout and back. The selection toolbar must reach the audio
 * tab at index 3, where delete opens that tab's dialog and unselect-all clears the selected row.
 */
package files.ui

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout
import files.host
import files.idle
import delete.DeleteFileDialog
import files.selectInAudioTab
import mediafiles.MediaFilesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sort.SortDialog

@RunWith(RobolectricTestRunner::class)
class NewFilesFragmentTest {
    @Test
    fun fourTabsShowAndTheToolbarOpensSortAndSwitchesTheDisplayType() {
        val fragment = host(FilesFragment())
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf("Downloads", "Video", "Images", "Audio"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val menu = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(R.id.action_sort, 0)
        idle { fragment.childFragmentManager.fragments.any { it is SortDialog } }

        // Waits until the first MediaFilesFragment has a view and its list has a layout manager
        // before reading the current layout.
        idle { fragment.childFragmentManager.fragments.any { it is MediaFilesFragment && it.view != null } }
        val list = fragment.childFragmentManager.fragments.filterIsInstance<MediaFilesFragment>().first().binding.rvVideo
        idle { list.layoutManager != null }
        val wasGrid = list.layoutManager is GridLayoutManager
        menu.performIdentifierAction(R.id.action_display_type, 0)
        idle { (list.layoutManager is GridLayoutManager) != wasGrid }
        // A second toggle must restore the original layout manager type.
        menu.performIdentifierAction(R.id.action_display_type, 0)
        idle { (list.layoutManager is GridLayoutManager) == wasGrid }
    }

    @Test
    fun theSelectionToolbarReachesTheTabThatSelected() {
        val fragment = host(FilesFragment())
        // In this layout the audio tab is at index 3.
        val audio = selectInAudioTab(fragment, 3)
        val menu = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
        idle { menu.findItem(R.id.action_delete).isVisible }
        menu.performIdentifierAction(R.id.action_delete, 0)
        idle { audio.childFragmentManager.fragments.any { it is DeleteFileDialog } }
        // Unselect-all must clear the activated state that the long press set on the row.
        menu.performIdentifierAction(R.id.action_unselect_all, 0)
        idle { !audio.binding.rvVideo.getChildAt(0).isActivated }
    }
}
