/*
 * Supplies the six pages of a ViewPager2 in a fixed order, from storage files at 0 to AlteNex at
 * 5.
 */
package mediafiles

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import audio.AudioFragment
import documents.DocumentsFragment
import altenex.AlteNexFragment
import allfiles.StorageFilesFragment
import images.ImagesFragment
import video.convert.VideoConvertFragment

internal class MediaPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * This count must match the branches below; any position outside 0 to 5 throws
     * IllegalStateException through error.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> StorageFilesFragment()
            1 -> VideoConvertFragment()
            2 -> AudioFragment()
            3 -> ImagesFragment()
            4 -> DocumentsFragment()
            5 -> AlteNexFragment()
            else -> error("Wrong position")
        }
    }
}
