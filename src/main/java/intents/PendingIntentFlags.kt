/*
 * Holds pending-intent flag sets; Default is the immutable flag alone.
 */
package intents

import android.app.PendingIntent

enum class PendingIntentFlags(private val flags: Int) {
    Default(PendingIntent.FLAG_IMMUTABLE);

    fun get() = flags
}
