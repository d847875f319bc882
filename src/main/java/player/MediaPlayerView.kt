package player

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface MediaPlayerView : MvpView {
    fun showPlaying()
    fun showPaused()
    fun showIdle()
    fun setSpeedText(text: String)
    fun setTitle(title: String)
}
