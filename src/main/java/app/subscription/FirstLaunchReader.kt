/*
 * Reads the timer banner's first-launch flag; a missing key counts as a first launch (true).
 */
package app.subscription

import androidx.datastore.preferences.core.Preferences

object FirstLaunchReader : (Preferences) -> Boolean {
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[IsFirstLaunchTimerBannerUseCase.FIRST_LAUNCH_KEY] ?: true
    }
}
