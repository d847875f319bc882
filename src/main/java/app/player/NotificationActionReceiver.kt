/*
 * Acts only on a non-null broadcast whose notification_action_clear extra is true. On Android O
 * and later it stops the notification and shows the idle view; on older releases it releases the
 * player and detaches it from the notification controller.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class NotificationActionReceiver(private val presenter: MediaPlayerPresenter) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getBooleanExtra("notification_action_clear", false) == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MediaPlayerPresenter.stopNotification(presenter)
                presenter.viewState.showIdle()
            } else {
                presenter.player.release()
                presenter.notificationController?.setPlayer(null)
            }
        }
    }
}
