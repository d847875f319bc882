package player

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface MediaPlayerView : MvpView {
    fun showPlaying()
    fun showPaused()
    fun showIdle()
    fun setSpeedText(text: String)
    fun setTitle(title: String)
    /** The current item changed: the playlist sheet names the next one again. */
    @OneExecution
    fun displayNextTrack()
}
