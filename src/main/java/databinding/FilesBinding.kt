/*
 * Binds the files screen layout: toolbar, tabs, pager and banner container, each found once when
 * the binding is built.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout

class FilesBinding(private val root: View) : ViewBinding {
    /**
     * The !! turns a missing id into a NullPointerException at construction instead of a later
     * null.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)!!
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)!!
    val flBannerContainer: FrameLayout = root.findViewById(R.id.fl_banner_container)!!

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = FilesBinding(view)
    }
}
