/*
 * Keeps a service running while the player notification is shown, using the given intent: each
 * posted notification calls startService and each cancel calls stopService. On Android O and later
 * the posted notification is stored in the presenter's notificationHolder before startService
 * runs, so it is already set when the service starts.
 */
package app.player

import android.app.Notification
import android.content.Intent
import android.os.Build
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class ServiceNotificationListener(
    private val presenter: MediaPlayerPresenter,
    private val intent: Intent
) : PlayerNotificationManager.NotificationListener {

    /**
     * The service is stopped on every cancel, but playback stops only when the user dismissed
     * notification NOTIFICATION_ID.
     */
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        if (notificationId == MediaPlayerPresenter.NOTIFICATION_ID && dismissedByUser) {
            presenter.player.stop()
        }
        presenter.context.stopService(intent)
    }

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            presenter.notificationHolder.notification = notification
        }
        presenter.context.startService(intent)
    }
}
