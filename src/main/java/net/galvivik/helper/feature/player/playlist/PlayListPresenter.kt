/*
 * Mirrors the shared ExoPlayer's queue as PlayListItem rows, marking the current index and naming
 * the next track. Tapping a row seeks the player and rebuilds the rows, and a row's menu tap opens
 * the track menu with that row's path. Fragment results either remove a track and publish a
 * next-track key, or rebuild the list.
 */
package net.galvivik.helper.feature.player.playlist

import android.os.Bundle
import app.playlist.PlayListItem
import base.BaseViewState
import com.google.android.exoplayer2.ExoPlayer
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.playlist.PlayListView

/** The player's queue: its tracks, the next one's title, and the track menu. */
class PlayListPresenter(private val player: ExoPlayer) : MvpPresenter<PlayListView>() {

    /**
     * Snapshot from the last showQueue. onItemClick's positions index into it and match the
     * player's indices as they were at that snapshot.
     */
    private var items = emptyList<PlayListItem>()

    override fun onFirstViewAttach() = showQueue()

    private fun showQueue() {
        val current = player.currentMediaItemIndex
        items = (0 until player.mediaItemCount).map { i ->
            val item = player.getMediaItemAt(i)
            val uri = item.localConfiguration?.uri
            // The title falls back to the URI's last path segment, and then to an empty string.
            PlayListItem(item.mediaMetadata.title?.toString() ?: uri?.lastPathSegment.orEmpty(), uri?.path.orEmpty(), i == current)
        }
        viewState.showItems(current, items)
        // With three tracks and index 1 current, this shows items[2]'s title. On the last track it
        // shows an empty name.
        viewState.setNextTrackName(if (player.hasNextMediaItem()) items[player.nextMediaItemIndex].title else "")
        viewState.setProgressVisible(false)
    }

    fun onSheetCollapsed() = viewState.close()

    /** A row plays its track; its menu button opens the track menu. */
    fun onItemClick(position: Int, isMenu: Boolean) {
        if (isMenu) {
            viewState.showTrackMenu(position, items[position].path, items[position].isCurrent)
        } else {
            // Jumps to the track's default position without changing playWhenReady.
            player.seekToDefaultPosition(position)
            showQueue()
        }
    }

    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "request_key_remove_track_from_queue") {
            // A missing position reads as 0, the first item in the queue.
            player.removeMediaItem(bundle.getInt("bundle_key_position"))
            viewState.publishResult("request_key_display_next_track")
        } else {
            // Any other request key just rebuilds the rows from the player.
            showQueue()
        }
    }
}

class `PlayListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PlayListViewState()
}

class PlayListViewState : BaseViewState<PlayListView>(), PlayListView {
    override fun showItems(position: Int, items: List<PlayListItem>) = single("showItems") { it.showItems(position, items) }
    override fun setProgressVisible(isVisible: Boolean) = single("setProgressVisible") { it.setProgressVisible(isVisible) }
    override fun close() = once("close") { it.close() }
    override fun setNextTrackName(nextTrackName: String) = single("setNextTrackName") { it.setNextTrackName(nextTrackName) }
    override fun showTrackMenu(position: Int, path: String, isCurrent: Boolean) = once("showTrackMenu") { it.showTrackMenu(position, path, isCurrent) }
    override fun publishResult(resultKey: String) = once("publishResult") { it.publishResult(resultKey) }
}
