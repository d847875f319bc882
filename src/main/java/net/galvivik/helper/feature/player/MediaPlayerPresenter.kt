/*
 * Runs the media player screen on top of one ExoPlayer and one notification manager, both of which
 * outlive the screen. onFirstViewAttach registers a receiver for the clear action, appends the
 * file from the arguments to the player's queue, and calls play. play prepares the player and
 * attaches the shared PlayerNotificationManager. Leaving the screen pauses playback or keeps it
 * going, depending on the background-listening flag that PlayerMenuPresenter stores. onDestroy and
 * stopNotification share the teardown of the receiver and the notification.
 */
package net.galvivik.helper.feature.player

import analytics.Analytics
import android.app.Notification
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import app.player.MediaPlayerService
import app.player.NotificationActionReceiver
import app.player.PlayerEventListener
import app.player.SeekForwardFunction
import app.player.ServiceNotificationListener
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultMediaDescriptionAdapter
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import intents.PendingIntentFlags
import moxy.MvpPresenter
import navigation.Navigator
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter
import player.MediaPlayerView
import java.io.File

/**
 * PlayerModule registers this as a Koin single, so each new MediaPlayerPresenter finds the
 * controller that an earlier one left behind.
 */
class NotificationHolder {
    var notification: Notification? = null
    /** The one notification of the player, shared by every player screen and kept when one leaves it playing. */
    var controller: PlayerNotificationManager? = null
}

class MediaPlayerPresenter(
    val context: Context,
    val analytics: Analytics,
    val player: ExoPlayer,
    val notificationHolder: NotificationHolder,
    args: Bundle,
    private val navigator: Navigator
) : MvpPresenter<MediaPlayerView>() {

    var isViewAttached = false
    /**
     * Backed by the shared holder, so play builds a manager only when no earlier screen left one.
     */
    var notificationController: PlayerNotificationManager?
        get() = notificationHolder.controller
        set(value) { notificationHolder.controller = value }
    /**
     * Set in onDestroy. stopNotification reads it to decide whether to unregister the receiver
     * itself.
     */
    private var isDestroyed = false
    private val receiver = NotificationActionReceiver(this)
    private val listener = PlayerEventListener(this)
    private val path = args.getString("argument_path").orEmpty()
    private val fileId = args.getInt("argument_file_id")
    private val uri = args.getString("argument_uri").orEmpty()
    private val shouldPlay = args.getBoolean("argument_should_play")

    override fun onFirstViewAttach() {
        player.addListener(listener)
        val filter = IntentFilter(ACTION_CLEAR)
        // Android 13 and later take an export flag. NOT_EXPORTED limits the receiver to broadcasts
        // from this app, such as the package-bound clear intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
        val source = when {
            uri.isNotEmpty() -> Uri.parse(uri)
            path.isNotEmpty() -> Uri.fromFile(File(path))
            fileId != 0 -> ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), fileId.toLong())
            else -> null
        }
        if (source != null) {
            val title = if (path.isNotEmpty()) File(path).name else source.lastPathSegment
            // Appends to the shared player's queue instead of replacing it, so earlier tracks
            // stay. The title also reaches the notification through
            // DefaultMediaDescriptionAdapter.
            player.addMediaItem(MediaItem.Builder().setUri(source).setMediaMetadata(MediaMetadata.Builder().setTitle(title).build()).build())
            // Jumps to the item just added: with two tracks already queued, the count becomes 3
            // and index 2 plays.
            player.seekToDefaultPosition(player.mediaItemCount - 1)
            // play still runs when shouldPlay is false, so the player is prepared and attached to
            // the notification manager even while it stays paused.
            player.playWhenReady = shouldPlay
            play()
        }
        viewState.setSpeedText("${player.playbackParameters.speed}x")
    }

    override fun attachView(view: MediaPlayerView?) {
        isViewAttached = true
        super.attachView(view)
    }

    override fun detachView(view: MediaPlayerView?) {
        isViewAttached = false
        super.detachView(view)
    }

    private fun play() {
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        if (notificationController == null) {
            notificationController = PlayerNotificationManager.Builder(context, NOTIFICATION_ID, CHANNEL_ID)
                .setChannelNameResourceId(R.string.player_notification_channel)
                .setNotificationListener(ServiceNotificationListener(this, Intent(context, MediaPlayerService::class.java)))
                .setCustomActionReceiver(ClearActionReceiver)
                .setMediaDescriptionAdapter(DefaultMediaDescriptionAdapter(
                    PendingIntent.getActivity(context, 0, navigator.playerIntent(), PendingIntentFlags.Default.get())
                ))
                .build()
        }
        notificationController?.setPlayer(player)
    }

    fun onPlayPauseClick() {
        // After onStopClick the player is IDLE, so this click takes the else branch and play
        // prepares the player again, even if playWhenReady stayed true.
        if (player.playWhenReady && player.playbackState != Player.STATE_IDLE) player.pause()
        else { player.play(); play() }
    }

    fun onSeekForwardClick() = SeekForwardFunction(this).invoke()

    fun onStopClick() = player.stop()

    /** Leaving the screen pauses playback unless background listening is on. */
    fun onScreenStopped() {
        if (!isBackgroundListening()) player.pause()
    }

    /**
     * Uses the same preferences file and key that PlayerMenuPresenter.clickBackgroundListening
     * toggles; a missing value means off.
     */
    private fun isBackgroundListening() =
        context.getSharedPreferences("player", Context.MODE_PRIVATE).getBoolean(PlayerMenuPresenter.KEY_BACKGROUND, false)

    /** Ends playback and takes the notification (and so the service) down. */
    private fun stopNotification() {
        player.stop()
        notificationController?.setPlayer(null)
        notificationController = null
        // A screen that left playback going lets its clear action go with the notification.
        if (isDestroyed) context.unregisterReceiver(receiver)
    }

    /** Leaving the screen takes the notification down, unless background listening keeps it playing. */
    override fun onDestroy() {
        player.removeListener(listener)
        isDestroyed = true
        // Only playback that is in background mode and actually playing survives. A paused player
        // with background listening on is still torn down.
        if (isBackgroundListening() && player.playWhenReady && player.playbackState != Player.STATE_IDLE) return
        context.unregisterReceiver(receiver)
        // The manager stays in the holder, so the next screen's play attaches it again instead of
        // building another one.
        notificationController?.setPlayer(null)
    }

    private object ClearActionReceiver : PlayerNotificationManager.CustomActionReceiver {
        /**
         * Builds the clear button's broadcast for ACTION_CLEAR, bound to this package, which the
         * receiver registered in onFirstViewAttach picks up.
         */
        override fun createCustomActions(context: Context, instanceId: Int) = mapOf(
            ACTION_CLEAR to NotificationCompat.Action(
                android.R.drawable.ic_menu_close_clear_cancel, context.getString(R.string.player_clear),
                PendingIntent.getBroadcast(
                    context, 0,
                    Intent(ACTION_CLEAR).setPackage(context.packageName).putExtra("notification_action_clear", true),
                    PendingIntentFlags.Default.get()
                )
            )
        )

        override fun getCustomActions(player: Player) = listOf(ACTION_CLEAR)

        /**
         * Does nothing, because the clear broadcast goes to the receiver registered for
         * ACTION_CLEAR.
         */
        override fun onCustomAction(player: Player, action: String, intent: Intent) {}
    }

    companion object {
        const val NOTIFICATION_ID = 20220121
        private const val CHANNEL_ID = "player"
        private const val ACTION_CLEAR = "net.galvivik.helper.player.CLEAR"

        fun stopNotification(presenter: MediaPlayerPresenter) = presenter.stopNotification()
    }
}
