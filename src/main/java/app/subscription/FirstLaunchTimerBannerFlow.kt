package app.subscription

import app.prefs.editPreferences
import u0.a_2

class FirstLaunchTimerBannerFlow(private val useCase: IsFirstLaunchTimerBannerUseCase) {
    /**
     * A true value writes false to FIRST_LAUNCH_KEY, so later reads no longer report a first
     * launch.
     */
    suspend operator fun invoke(enabled: Boolean) {
        if (enabled) {
            ab.n_2.y(useCase.preferences.editPreferences(MarkFirstLaunchDone))
        }
    }

    object MarkFirstLaunchDone : (a_2) -> Unit {
        override fun invoke(preferences: a_2) {
            preferences.d(IsFirstLaunchTimerBannerUseCase.FIRST_LAUNCH_KEY, false)
        }
    }
}
