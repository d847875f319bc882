/*
 * Routes clicks on the files screen to the presenter or to back navigation.
 */
package files

import android.view.View

/** viewId 0: remove duplicates, 1: search bar, 2: toolbar navigation (back). */
class FilesClickListener(private val fragment: FilesFragment, private val viewId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any viewId other than 0 or 1 also goes back.
        when (viewId) {
            0 -> fragment.presenter.onRemoveDuplicatesClick()
            1 -> fragment.presenter.onSearchClick()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
