/*
 * Side effect for the first-launch stream: when the value read is true, it writes false under
 * FIRST_LAUNCH_KEY and suspends until the edit flow completes; a false value does nothing.
 */
package app.subscription

import app.prefs.editPreferences
import kotlinx.coroutines.flow.collect
import androidx.datastore.preferences.core.MutablePreferences

class FirstLaunchTimerBannerFlow(private val useCase: IsFirstLaunchTimerBannerUseCase) {
    suspend operator fun invoke(enabled: Boolean) {
        if (enabled) {
            useCase.preferences.editPreferences(MarkFirstLaunchDone).collect()
        }
    }

    object MarkFirstLaunchDone : (MutablePreferences) -> Unit {
        override fun invoke(preferences: MutablePreferences) {
            preferences[IsFirstLaunchTimerBannerUseCase.FIRST_LAUNCH_KEY] = false
        }
    }
}
