package app.player

import h4.b1_2
import h4.c1_2
import h4.l0_2
import h4.m0_2
import h4.m_2
import h4.p1_2
import h4.q1_2
import h4.z0_2
import h6.q_2
import j4.d_2
import net.galvivik.helper.feature.player.MediaPlayerPresenter
import t5.c_2
import z4.a_2

/**
 * Most callbacks are left empty; only volume, play/pause, speed, playback state and track changes
 * are acted on.
 */
internal class PlayerEventListener(private val presenter: MediaPlayerPresenter) :
    c1_2.c_2 {

    override fun onAudioAttributesChanged(audioAttributes: d_2) {
    }

    override fun onAvailableCommandsChanged(availableCommands: c1_2.a_2) {
    }

    override fun onCues(cues: List<*>) {
    }

    override fun onCues(cueGroup: c_2) {
    }

    override fun onDeviceInfoChanged(deviceInfo: m_2) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // The device mute state and volume are copied onto the player.
        presenter.player.p(muted)
        presenter.player.setVolume(volume)
    }

    override fun onEvents(player: c1_2, events: c1_2.b_2) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: l0_2?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: m0_2) {
    }

    override fun onMetadata(metadata: a_2) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The view is updated only while attached, but the play_pause event is logged on every
        // change, even with no view attached.
        if (presenter.isViewAttached) {
            if (playWhenReady) {
                presenter.viewState.showPlaying()
            } else {
                presenter.viewState.showPaused()
            }
        }
        presenter.analytics.logEvent("player_play_pause", emptyMap())
    }

    override fun onPlaybackParametersChanged(playbackParameters: b1_2) {
        // The speed is shown with an x suffix, for example 1.5 becomes "1.5x".
        presenter.viewState.setSpeedText("${playbackParameters.a}x")
    }

    override fun onPlaybackStateChanged(state: Int) {
        // State 1 stops the notification and shows idle; state 3 sets the title. Other states
        // change nothing here.
        if (state == 1) {
            MediaPlayerPresenter.stopNotification(presenter)
            presenter.viewState.showIdle()
        }
        if (state == 3) {
            val mediaItem = presenter.player.d()
            // The title is empty when the media item or any link in b.a.path is null.
            presenter.viewState.setTitle(mediaItem?.b?.a?.path ?: "")
        }
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPlayerError(error: z0_2) {
    }

    override fun onPlayerErrorChanged(error: z0_2?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: c1_2.d_2,
        newPosition: c1_2.d_2,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: p1_2, reason: Int) {
    }

    override fun onTracksChanged(tracks: q1_2) {
        // The next/previous event is logged only when tracks.a is empty.
        if (tracks.a.isEmpty()) {
            presenter.analytics.logEvent("player_next_previous", emptyMap())
        }
    }

    override fun onVideoSizeChanged(videoSize: q_2) {
    }

    override fun onVolumeChanged(volume: Float) {
    }
}
