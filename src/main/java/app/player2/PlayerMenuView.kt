/*
 * Commands the menu presenter sends to PlayerMenuDialog. Each runs once and is not replayed,
 * except the two setters marked AddToEndSingle, whose latest call is reapplied to a recreated
 * view.
 */
package app.player2

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PlayerMenuView : MvpView {
    fun showShareDialog(path: String)

    fun refreshPlayerState()

    fun showSpeedDialog()

    @AddToEndSingle
    fun setRemoveFromQueueVisible(isVisible: Boolean, isCurrentlyPlaying: Boolean, isAddedToPlaylist: Boolean)

    fun removeTrackFromQueue(position: Int)

    @AddToEndSingle
    fun setBackgroundListening(isActive: Boolean)

    fun closeMenu()
}
