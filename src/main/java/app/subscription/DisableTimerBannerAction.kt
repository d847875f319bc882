package app.subscription

import u0.a_2

object DisableTimerBannerAction : (a_2) -> Unit {
    override fun invoke(preferences: a_2) {
        // Only KEY_ENABLED changes. The stored start time is kept.
        preferences.d(GetStateTimerBannerUseCase.KEY_ENABLED, false)
    }
}
