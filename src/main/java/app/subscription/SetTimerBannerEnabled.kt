package app.subscription

import u0.a_2

class SetTimerBannerEnabled(private val enabled: Boolean) : (a_2) -> Unit {
    /**
     * Writes the given flag to KEY_ENABLED. TimerBannerStateCollector still reports false once the
     * timer has expired.
     */
    override fun invoke(preferences: a_2) {
        preferences.d(GetStateTimerBannerUseCase.KEY_ENABLED, enabled)
    }
}
