package app.player

import android.app.Notification
import android.content.Intent
import android.os.Build
import e6.g_2
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class ServiceNotificationListener(
    private val presenter: MediaPlayerPresenter,
    private val intent: Intent
) : g_2.d_2 {

    /**
     * The service is stopped on every cancel, but playback stops only when the user dismissed
     * notification 20220121.
     */
    override fun a(notificationId: Int, dismissedByUser: Boolean) {
        if (notificationId == 20220121 && dismissedByUser) {
            presenter.player.stop()
        }
        presenter.context.stopService(intent)
    }

    override fun b(notification: Notification) {
        // The notification is stored on the presenter only on API 26 and later, before the service
        // is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            presenter.notificationHolder.notification = notification
        }
        presenter.context.startService(intent)
    }
}
