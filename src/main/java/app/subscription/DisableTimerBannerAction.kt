/*
 * Preferences edit that stores false under the timer banner's enabled key, switching the banner
 * off.
 */
package app.subscription

import androidx.datastore.preferences.core.MutablePreferences

object DisableTimerBannerAction : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[GetStateTimerBannerUseCase.KEY_ENABLED] = false
    }
}
