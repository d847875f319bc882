/*
 * Drives the player's per-track menu. On first attach it shows the remove-from-queue row with the
 * track's flags, along with the stored background-listening state. Share, speed and remove each
 * ask the view for their action and then close the menu. The background flag lives in the "player"
 * preferences, where MediaPlayerPresenter reads it.
 */
package net.galvivik.helper.feature.player.menu

import android.content.Context
import android.os.Bundle
import app.player2.PlayerMenuView
import base.BaseViewState
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class PlayerMenuPresenter(args: Bundle, context: Context) : MvpPresenter<PlayerMenuView>() {

    private val path = args.getString("argument_path").orEmpty()
    private val position = args.getInt("argument_position")
    /**
     * Missing flags read as false through getBoolean's default.
     */
    private val isAddedToPlaylist = args.getBoolean("argument_added_to_playlist")
    private val isCurrentlyPlaying = args.getBoolean("argument_currently_playing")
    private val preferences = context.getSharedPreferences("player", Context.MODE_PRIVATE)

    override fun onFirstViewAttach() {
        // isVisible is always passed as true; the two flags go to the view, which decides how to
        // show the row.
        viewState.setRemoveFromQueueVisible(true, isCurrentlyPlaying, isAddedToPlaylist)
        viewState.setBackgroundListening(preferences.getBoolean(KEY_BACKGROUND, false))
    }

    fun clickShare() {
        viewState.showShareDialog(path)
        viewState.closeMenu()
    }

    fun clickSpeed() {
        viewState.showSpeedDialog()
        viewState.closeMenu()
    }

    fun clickRemoveFromQueue() {
        viewState.removeTrackFromQueue(position)
        viewState.closeMenu()
    }

    fun clickBackgroundListening() {
        // Toggles the stored value rather than the checkbox's state, so a stored false becomes
        // true.
        val isActive = !preferences.getBoolean(KEY_BACKGROUND, false)
        // apply updates the in-memory preferences at once and writes to disk later, so
        // MediaPlayerPresenter's next read already sees the new value.
        preferences.edit().putBoolean(KEY_BACKGROUND, isActive).apply()
        viewState.setBackgroundListening(isActive)
        viewState.refreshPlayerState()
    }

    fun dismissed(isResumed: Boolean) {
        // A dismissal while the menu is not resumed skips the refresh.
        if (isResumed) viewState.refreshPlayerState()
    }

    companion object {
        /**
         * MediaPlayerPresenter.isBackgroundListening also reads this key.
         */
        const val KEY_BACKGROUND = "background_listening"
    }
}

class `PlayerMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PlayerMenuViewState()
}

class PlayerMenuViewState : BaseViewState<PlayerMenuView>(), PlayerMenuView {
    override fun showShareDialog(path: String) = once("showShareDialog") { it.showShareDialog(path) }
    override fun refreshPlayerState() = once("refreshPlayerState") { it.refreshPlayerState() }
    override fun showSpeedDialog() = once("showSpeedDialog") { it.showSpeedDialog() }
    override fun setRemoveFromQueueVisible(isVisible: Boolean, isCurrentlyPlaying: Boolean, isAddedToPlaylist: Boolean) =
        single("setRemoveFromQueueVisible") { it.setRemoveFromQueueVisible(isVisible, isCurrentlyPlaying, isAddedToPlaylist) }
    override fun removeTrackFromQueue(position: Int) = once("removeTrackFromQueue") { it.removeTrackFromQueue(position) }
    override fun setBackgroundListening(isActive: Boolean) = single("setBackgroundListening") { it.setBackgroundListening(isActive) }
    override fun closeMenu() = once("closeMenu") { it.closeMenu() }
}
