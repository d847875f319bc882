/*
 * Finds the files screen's toolbar, tabs, pager, search area and banner container in the root when
 * the binding is constructed. Each !! makes a missing id throw NullPointerException there.
 */
package net.galvivik.helper.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout

class FragmentFilesBinding(private val root: View) : ViewBinding {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)!!
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)!!
    val clSearch: ConstraintLayout = root.findViewById(R.id.cl_search)!!
    /**
     * Unlike the other fields, this lookup does not happen now: it runs each time getRoot is
     * called on the wrapper, so a missing view fails only at that call.
     */
    val btnRemoveDuplicates = ViewBinding { root.findViewById(R.id.btn_remove_duplicates)!! }
    val flBannerContainer: FrameLayout = root.findViewById(R.id.fl_banner_container)!!

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = FragmentFilesBinding(view)
    }
}
