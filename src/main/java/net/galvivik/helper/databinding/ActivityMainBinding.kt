/*
 * Holds the main screen's views: two fragment containers, the navigation bar and
 * plug_bottom_navigation_bar. bind looks each one up by id in the given root. The constructor
 * takes only non-null views, so a missing id makes bind throw instead of returning a partial
 * binding.
 */
package net.galvivik.helper.databinding

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R
import net.galvivik.helper.lib.navbar.NavigationBar

class ActivityMainBinding(
    private val rootView: View,
    val fcFragmentContainer: FragmentContainerView,
    val fcMediaPlayerContainer: FragmentContainerView,
    val bottomNavigationBar: NavigationBar,
    val plugBottomNavigationBar: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Lets Java callers use ActivityMainBinding.bind directly, without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View) = ActivityMainBinding(
            view, view.findViewById(R.id.fc_fragment_container), view.findViewById(R.id.fc_media_player_container),
            view.findViewById(R.id.bottom_navigation_bar), view.findViewById(R.id.plug_bottom_navigation_bar)
        )
    }
}
