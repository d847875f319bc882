/*
 * Supplies the four pages of the files pager, one fragment type per tab position, and creates a
 * new instance whenever ViewPager2 asks for one.
 */
package files.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import audio.AudioFragment
import altenex.AlteNexFragment
import images.ImagesFragment
import video.convert.VideoConvertFragment

class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 4

    /**
     * Positions outside 0 to 3 throw IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AlteNexFragment()
        1 -> VideoConvertFragment()
        2 -> ImagesFragment()
        3 -> AudioFragment()
        else -> error("Wrong position")
    }
}
