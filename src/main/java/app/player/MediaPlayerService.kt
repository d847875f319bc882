/*
 * A started, unbindable service that enters the foreground with NotificationHolder's notification
 * under the player presenter's notification id.
 */
package app.player

import android.app.Service
import android.content.Intent
import android.os.IBinder
import net.galvivik.helper.feature.player.MediaPlayerPresenter
import net.galvivik.helper.feature.player.NotificationHolder
import org.koin.android.ext.android.inject

/** Keeps playback in the foreground with the player's notification while it is shown. */
class MediaPlayerService : Service() {

    private val holder: NotificationHolder by inject()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no notification held, startForeground is skipped and the service is not
        // foregrounded.
        holder.notification?.let { startForeground(MediaPlayerPresenter.NOTIFICATION_ID, it) }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
