/*
 * Turns a handful of player events into presenter updates: view-state changes, analytics events
 * and device volume writes. Every other Player.Listener callback is an empty override. All work
 * goes through the one presenter passed in, reaching its player, viewState and analytics directly.
 */
package app.player

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.video.VideoSize
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class PlayerEventListener(private val presenter: MediaPlayerPresenter) :
    Player.Listener {

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // The muted flag and volume reported by the player are written straight back to
        // presenter.player, mute first and then volume.
        presenter.player.setDeviceMuted(muted)
        presenter.player.setDeviceVolume(volume)
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Fires on every media item transition, whatever the reason code.
        presenter.viewState.displayNextTrack()
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The view is only updated while it is attached, but the play/pause event below is logged
        // every time, even when detached.
        if (presenter.isViewAttached) {
            if (playWhenReady) {
                presenter.viewState.showPlaying()
            } else {
                presenter.viewState.showPaused()
            }
        }
        presenter.analytics.logEvent("player_play_pause", emptyMap())
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Speed is a Float, so Kotlin formats it with a decimal point: 1.5 becomes "1.5x" and
        // normal speed becomes "1.0x", not "1x".
        presenter.viewState.setSpeedText("${playbackParameters.speed}x")
    }

    override fun onPlaybackStateChanged(state: Int) {
        // STATE_IDLE stops the notification and shows idle; STATE_READY sets the title. Other states
        // change nothing here.
        if (state == Player.STATE_IDLE) {
            // Same stop-then-idle order that NotificationActionReceiver uses on Android O and
            // later.
            MediaPlayerPresenter.stopNotification(presenter)
            presenter.viewState.showIdle()
        }
        if (state == Player.STATE_READY) {
            val mediaItem = presenter.player.currentMediaItem
            // The title is empty when the media item or any link in localConfiguration.uri.path is null.
            presenter.viewState.setTitle(mediaItem?.localConfiguration?.uri?.path ?: "")
        }
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTracksChanged(tracks: Tracks) {
        // The next/previous event is logged only when tracks.groups is empty.
        if (tracks.groups.isEmpty()) {
            presenter.analytics.logEvent("player_next_previous", emptyMap())
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }
}
