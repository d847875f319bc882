package net.galvivik.helper.lib.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.files.Outcome
import com.example.savefromNew.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The bottom bar: browser, files, clouds. The listener learns the item and whether it was already selected. */
class NavigationBar(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {

    fun setListener(listener: (MenuItem, Boolean) -> Unit) {
        setOnItemSelectedListener { listener(it, false); true }
        setOnItemReselectedListener { listener(it, true) }
    }

    /** A running job shows a plain badge on the files item, finished ones their count; none otherwise. */
    fun setBadgeState(state: Outcome) {
        when (state) {
            is Outcome.Success -> getOrCreateBadge(R.id.navigation_files).number = state.count
            is Outcome.Pending -> getOrCreateBadge(R.id.navigation_files).clearNumber()
            else -> removeBadge(R.id.navigation_files)
        }
    }
}
