package net.galvivik.helper.lib.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.files.Outcome
import com.google.android.material.bottomnavigation.BottomNavigationView
import files.ui.FilesFragment

/** The bottom bar: browser, files, clouds. The listener learns the item and whether it was already selected. */
class NavigationBar(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {

    fun setListener(listener: (MenuItem, Boolean) -> Unit) {
        setOnItemSelectedListener { listener(it, false); true }
        setOnItemReselectedListener { listener(it, true) }
    }

    /** The files item carries MainActivity's navigation_badge view, driven as the files tabs' badge. */
    fun setBadgeState(state: Outcome) = FilesFragment.Badge.show(this, state)
}
