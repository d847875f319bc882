/*
 * Preferences edit that stores the given enabled value under the timer banner key, turning the
 * banner on or off.
 */
package app.subscription

import androidx.datastore.preferences.core.MutablePreferences

class SetTimerBannerEnabled(private val enabled: Boolean) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[GetStateTimerBannerUseCase.KEY_ENABLED] = enabled
    }
}
