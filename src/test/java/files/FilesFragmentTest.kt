/*
 * Drives the six-tab files screen: switching tabs and pages, toolbar items per tab, tab badges set
 * through a fragment result, search, the remove-duplicates placeholder, the selection toolbar, and
 * creating a folder. It relies on the files-package helpers: host mounts the screen, idle polls a
 * condition while advancing the looper clock, and deviceFile and selectInAudioTab seed files and
 * the audio list.
 */
package files

import allfiles.StorageFilesFragment
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.files.moveto.CreateFolderDialogFragment
import org.robolectric.Shadows.shadowOf
import sort.SortDialog
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.widget.Toolbar
import app.files.Outcome
import audio.AudioFragment
import delete.DeleteFileDialog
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
    private fun filesTab() = host(FilesFragment())

    @Test
    fun sixTabsShowAndChoosingOneSwitchesTheListAndTheToolbar() {
        val filesFragment = filesTab()
        val view = filesFragment.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf("All files", "Video", "Audio", "Images", "Documents", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Index 2 is Audio; choosing it must move the pager and resume an AudioFragment.
        tabs.getTabAt(2)!!.select()
        idle { view.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem == 2 }
        idle { filesFragment.childFragmentManager.fragments.any { it is AudioFragment && it.isResumed } }
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        // The toolbar title stays "Files" whichever tab is chosen.
        assertEquals("Files", toolbar.title.toString())
        assertTrue(toolbar.menu.findItem(R.id.action_sort).isVisible && !toolbar.menu.findItem(R.id.action_new_folder).isVisible)
        // The analytics message must match exactly, including the tab name in braces.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "files_tab_click {tab_name=audios}" })
        // Walks the tabs from 5 down to 0, so the results are reversed: the final true belongs to
        // position 0, All files, which is the only tab that shows new-folder.
        val newFolderShown = (5 downTo 0).map { position ->
            tabs.getTabAt(position)!!.select()
            idle { view.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem == position }
            // One more idle lets the toolbar menu update after the page has changed.
            idle()
            toolbar.menu.findItem(R.id.action_new_folder).isVisible
        }
        assertEquals(listOf(false, false, false, false, false, true), newFolderShown)
    }

    @Test
    fun badgeResultsSetTheTabBadges() {
        val fragment = filesTab()
        // The result is set on the manager the screen listens on; the video tab gets a count and
        // the audio tab gets a pending state.
        fragment.parentFragmentManager.setFragmentResult(
            "request_key_files_update_badges",
            bundleOf("bundle_key_badge_state_video" to Outcome.Success(12), "bundle_key_badge_state_audio" to Outcome.Pending),
        )
        idle()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        val video = tabs.getTabAt(1)!!.customView!!
        // A count of 12 is shown as "9+".
        assertEquals("9+", video.findViewById<TextView>(R.id.tv_count)!!.text.toString())
        assertTrue(tabs.getTabAt(2)!!.customView!!.findViewById<android.view.View>(R.id.iv_pause)!!.isVisible)
        // Images received no state, so its progress bar stays hidden.
        assertTrue(!tabs.getTabAt(3)!!.customView!!.findViewById<android.view.View>(R.id.pb_badge)!!.isVisible)
    }

    @Test
    fun theSearchBarOpensSearchWhichFindsOpensSortsAndCloses() {
        val clip = deviceFile("Movies/holiday-clip.mp4")
        deviceFile("Notes/budget.txt")
        val fragment = filesTab()
        fragment.requireView().findViewById<android.view.View>(R.id.cl_search)!!.performClick()
        idle { fragment.childFragmentManager.findFragmentByTag("search_tag") is SearchFragment }
        val searchFragment = fragment.childFragmentManager.findFragmentByTag("search_tag")!!
        val search = searchFragment.requireView()
        // "HOLIDAY" must match "holiday-clip.mp4" regardless of letter case, while budget.txt must
        // not appear.
        search.findViewById<EditText>(R.id.et_search)!!.setText("HOLIDAY")
        val results = search.findViewById<RecyclerView>(R.id.rv_search)!!
        idle { results.texts() == listOf("holiday-clip.mp4") }
        results.getChildAt(0).performClick()
        // Opening a result starts an activity that carries the file's path in
        // extra_media_file_path.
        assertEquals(clip.path, shadowOf(fragment.requireActivity()).nextStartedActivity.getStringExtra("extra_media_file_path"))

        val toolbar = search.findViewById<Toolbar>(R.id.toolbar)!!
        val wasGrid = results.layoutManager is GridLayoutManager
        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        idle { (results.layoutManager is GridLayoutManager) != wasGrid }
        toolbar.menu.performIdentifierAction(R.id.action_sort, 0)
        idle { searchFragment.childFragmentManager.fragments.any { it is SortDialog } }
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        idle { fragment.childFragmentManager.findFragmentByTag("search_tag") == null }
    }

    @Test
    fun removeDuplicatesOpensItsInDevelopmentScreen() {
        val fragment = filesTab()
        val button = fragment.requireView().findViewById<android.view.View>(R.id.btn_remove_duplicates)!!
        assertTrue(button.isVisible)
        button.performClick()
        // The placeholder's root view is a TextView that shows the in-development text.
        idle { fragment.childFragmentManager.findFragmentById(R.id.fragment_container) is PlaceholderFragment }
        val text = fragment.childFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView() as TextView
        idle { text.text == "Removing duplicates is in development" }
    }

    @Test
    fun theSelectionToolbarsDeleteOpensTheDeleteDialogOfTheCurrentTab() {
        val fragment = filesTab()
        // In this six-tab layout the audio tab is at index 2.
        val audio = selectInAudioTab(fragment, 2)
        val menu = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
        idle { menu.findItem(R.id.action_delete).isVisible }
        menu.performIdentifierAction(R.id.action_delete, 0)
        idle { audio.childFragmentManager.fragments.any { it is DeleteFileDialog } }
    }

    @Test
    fun aTabThatIsChosenAgainLeavesSelectMode() {
        val fragment = filesTab()
        val rows = selectInAudioTab(fragment, 2).binding.rvVideo
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // Switching away and back to the same tab must clear the activated state of the selected
        // row.
        tabs.getTabAt(3)!!.select()
        tabs.getTabAt(2)!!.select()
        idle { !rows.getChildAt(0).isActivated }
    }

    @Test
    fun newFolderMakesAFolderInTheFolderShownAndListsIt() {
        val fragment = filesTab()
        // The new-folder action goes to the resumed All files list, and its dialog is shown on
        // that list's child manager.
        idle { fragment.childFragmentManager.fragments.any { it is StorageFilesFragment && it.isResumed } }
        val allFiles = fragment.childFragmentManager.fragments.first { it is StorageFilesFragment } as StorageFilesFragment
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_new_folder, 0)
        idle { allFiles.childFragmentManager.fragments.any { it is CreateFolderDialogFragment } }
        val dialog = (allFiles.childFragmentManager.fragments.first { it is CreateFolderDialogFragment } as CreateFolderDialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("Trips")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { "Trips" in allFiles.binding.rvVideo.texts() }
    }
}
