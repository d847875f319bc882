/*
 * Sends a fixed menu action id to whichever files presenter the fragment holds.
 */
package files.ui

import android.view.MenuItem
import androidx.fragment.app.Fragment

/** type 0: the new form's toolbar, 1: the old form's. */
class MenuItemClickListener(private val fragment: Fragment, private val viewId: Int, private val type: Int) : MenuItem.OnMenuItemClickListener {
    /**
     * The fragment's class must match type, else the cast throws ClassCastException; viewId, not
     * the tapped item's id, reaches the presenter.
     */
    override fun onMenuItemClick(item: MenuItem) =
        if (type == 0) (fragment as FilesFragment).presenter.onMenuItemClick(viewId)
        else (fragment as files.FilesFragment).presenter.onMenuItemClick(viewId)
}
