/*
 * Reads the banner start time, 0 when unset; it is measured against System.currentTimeMillis
 * downstream.
 */
package app.subscription

import androidx.datastore.preferences.core.Preferences

object TimerStartTimeReader : (Preferences) -> Long {
    override fun invoke(preferences: Preferences): Long {
        return preferences[GetStateTimerBannerUseCase.KEY_STARTED_TIME] ?: 0L
    }
}
