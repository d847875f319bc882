/*
 * Supplies MediaPlayerPresenter's Moxy view state: a new MediaPlayerViewState that routes each
 * view command through BaseViewState's once or single, under a tag.
 */
package net.galvivik.helper.feature.player

import base.BaseViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import player.MediaPlayerView

class `MediaPlayerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MediaPlayerViewState()
}

class MediaPlayerViewState : BaseViewState<MediaPlayerView>(), MediaPlayerView {
    /**
     * The playing, paused and idle commands share the tag "playState", while every other command
     * here has its own tag.
     */
    override fun showPlaying() = single("playState") { it.showPlaying() }
    override fun showPaused() = single("playState") { it.showPaused() }
    override fun showIdle() = single("playState") { it.showIdle() }
    override fun setSpeedText(text: String) = single("setSpeedText") { it.setSpeedText(text) }
    override fun setTitle(title: String) = single("setTitle") { it.setTitle(title) }
    override fun displayNextTrack() = once("displayNextTrack") { it.displayNextTrack() }
}
