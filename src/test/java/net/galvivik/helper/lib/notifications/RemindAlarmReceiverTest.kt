/*
 * Calls RemindAlarmReceiver.onReceive directly with an empty intent and checks that exactly one
 * notification is posted, with the reminder text and a content intent.
 */
package net.galvivik.helper.lib.notifications

import android.app.NotificationManager
import android.content.Intent
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindAlarmReceiverTest {

    @Test
    fun alarmShowsTheReminderThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        RemindAlarmReceiver().onReceive(app, Intent())
        // single() fails if the receiver posts no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.main_remind_text), shadowOf(notification).contentText)
        assertNotNull(notification.contentIntent)
    }
}
