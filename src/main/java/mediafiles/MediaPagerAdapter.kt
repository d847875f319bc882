package mediafiles

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import bl.HistoryFragment
import dl.ArchiveFragment
import altenex.AlteNexFragment
import fl.SettingsFragment
import hl.DownloadsFragment
import uk.ConverterFragment

internal class MediaPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment; positions give tab order, and any position
     * outside 0 to 5 throws IllegalStateException.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ConverterFragment()
            1 -> DownloadsFragment()
            2 -> HistoryFragment()
            3 -> SettingsFragment()
            4 -> ArchiveFragment()
            5 -> AlteNexFragment()
            else -> error("Wrong position")
        }
    }
}
