/*
 * ViewPager2 adapter that creates one ImageViewerFragment per URI string, in list order, with the
 * page count equal to the list size.
 */
package imageviewer

import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImageViewerPagerAdapter(
    activity: FragmentActivity,
    private val uriList: List<String>
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // An out-of-range position gets Uri.EMPTY instead of throwing, but getItemCount keeps
        // positions within the list.
        val uri = if (uriList.size > position) uriList[position].toUri() else Uri.EMPTY
        return ImageViewerFragment.newInstance(uri)
    }

    override fun getItemCount(): Int = uriList.size

}
