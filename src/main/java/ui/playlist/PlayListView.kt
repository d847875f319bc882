/*
 * Lists the commands the playlist presenter sends to its screen. AddToEndSingle keeps only the
 * latest call of each state method to replay on reattach, while OneExecution commands such as
 * close, the menu and results run once.
 */
package ui.playlist

import app.playlist.PlayListItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PlayListView : MvpView {

    @AddToEndSingle
    fun showItems(
        position: Int,
        items: List<PlayListItem>
    )

    @AddToEndSingle
    fun setProgressVisible(isVisible: Boolean)

    @OneExecution
    fun close()

    @AddToEndSingle
    fun setNextTrackName(nextTrackName: String)

    @OneExecution
    fun showTrackMenu(
        position: Int,
        path: String,
        isCurrent: Boolean
    )

    @OneExecution
    fun publishResult(resultKey: String)
}
