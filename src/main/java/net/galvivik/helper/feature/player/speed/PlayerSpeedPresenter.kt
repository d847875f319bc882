/*
 * Lets the view read and change the ExoPlayer playback speed: the current speed is shown once on
 * first attach, and each change goes to the player before the view refreshes.
 */
package net.galvivik.helper.feature.player.speed

import analytics.Analytics
import com.google.android.exoplayer2.ExoPlayer
import moxy.MvpPresenter
import playerspeed.PlayerSpeedView

class PlayerSpeedPresenter(private val analytics: Analytics, private val player: ExoPlayer) :
    MvpPresenter<PlayerSpeedView>() {

    override fun onFirstViewAttach() {
        viewState.showSpeed(player.playbackParameters.speed)
    }

    fun setSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        viewState.refreshSpeed()
        // The speed is logged as its string form, so 1.5f is sent as speed_rate "1.5".
        analytics.logEvent(
            "player_change_speed",
            mapOf("speed_rate" to "$speed")
        )
    }
}
