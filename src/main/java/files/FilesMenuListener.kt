/*
 * Serves both as TabLayoutMediator tab setup and as the toolbar menu listener for the files
 * screen.
 */
package files

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Gives each tab its title and badge view, and hands toolbar items to the presenter. */
class FilesMenuListener(private val fragment: FilesFragment) : TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.view_tab_badge)
        // The position indexes TITLES, so the pager may hold at most six pages, in the order all,
        // video, audio, images, documents, downloads; a seventh throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(TITLES[position])
    }

    override fun onMenuItemClick(item: MenuItem) = fragment.presenter.onMenuItemClick(item.itemId)

    private companion object {
        val TITLES = intArrayOf(
            R.string.files_tab_all, R.string.files_tab_video, R.string.files_tab_audio,
            R.string.files_tab_images, R.string.files_tab_documents, R.string.files_tab_downloads,
        )
    }
}
