/*
 * Posts a reminder notification each time the broadcast arrives, first creating its channel on
 * Android 8 and later. Tapping the notification launches the app's launcher activity and dismisses
 * the notification.
 */
package net.galvivik.helper.lib.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.savefromNew.R
import intents.PendingIntentFlags

/** Shows the reminder that the main screen's alarms ask for; a tap opens the app. */
class RemindAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating the same channel id again does
        // not fail, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.main_remind_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = PendingIntent.getActivity(context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName), PendingIntentFlags.Default.get())
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_main_remind)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.main_remind_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed ID makes a later reminder replace one that is still showing, instead of adding
        // a second.
        manager.notify(ID, notification)
    }

    companion object {
        const val CHANNEL = "remind"
        const val ID = 7001
    }
}
