/*
 * Fills the ExoPlayer queue from Koin with three file tracks, then hosts PlayListFragment and
 * checks the list, the next-track title and the per-track menu. The menu is found among the
 * fragment's child fragments. Whether it offers removal depends on whether the row holds the
 * playing item, and removal updates both the player's queue and the list. The share entry opens
 * ShareDialog with the track's file path. The player is resolved once, when the test class is
 * constructed, and released after the test.
 */
package ui.playlist

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.player2.PlayerMenuDialog
import sj.ShareDialog
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayListFragmentTest {

    private val player = GlobalContext.get().get<ExoPlayer>()

    @After
    fun release() = player.release()

    /**
     * The title metadata is what both the list rows and the next-track label display.
     */
    private fun track(name: String) = MediaItem.Builder().setUri("file:///music/$name.mp3")
        .setMediaMetadata(MediaMetadata.Builder().setTitle(name).build()).build()

    /**
     * Runs the queued main-looper work; it follows each click because the menus, dialogs and list
     * updates are posted rather than applied at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsQueueAndTrackMenuRemovesAndShares() {
        player.setMediaItems(listOf(track("one"), track("two"), track("three")))
        val fragment = PlayListFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_play_list)
        assertEquals(3, list.adapter!!.itemCount)
        // The player sits at index 0, so the next track is "two".
        assertEquals("two", view.findViewById<TextView>(R.id.tv_next_track_title).text)

        // Clicks the menu icon on the given row and returns the view of the newest
        // PlayerMenuDialog; last throws if no such dialog was added.
        fun openMenu(position: Int): View {
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_track_menu).performClick()
            idle()
            return (fragment.childFragmentManager.fragments.last { it is PlayerMenuDialog }).requireView()
        }

        // The playing track can't be removed from the queue; the queued one can.
        assertEquals(View.GONE, openMenu(0).findViewById<View>(R.id.tv_remove_from_queue).visibility)
        val remove = openMenu(1).findViewById<View>(R.id.tv_remove_from_queue)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        idle()
        // Removing index 1 leaves one and three in the player's queue.
        assertEquals(listOf("one", "three"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title })
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("three", view.findViewById<TextView>(R.id.tv_next_track_title).text)

        openMenu(0).findViewById<View>(R.id.tv_share).performClick()
        idle()
        val share = fragment.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        assertEquals(arrayListOf("/music/one.mp3"), share.requireArguments().getStringArrayList("argument_paths"))
        assertTrue(share.dialog!!.isShowing)
    }
}
