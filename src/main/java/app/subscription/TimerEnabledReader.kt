/*
 * Reads the timer banner's enabled flag; a missing key counts as disabled (false).
 */
package app.subscription

import androidx.datastore.preferences.core.Preferences

object TimerEnabledReader : (Preferences) -> Boolean {
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[GetStateTimerBannerUseCase.KEY_ENABLED] ?: false
    }
}
