package app.subscription

import u0.d_2

object TimerEnabledReader : (d_2) -> Boolean {
    override fun invoke(preferences: d_2): Boolean {
        // The banner stays off until KEY_ENABLED has been written.
        return preferences.b(GetStateTimerBannerUseCase.KEY_ENABLED) ?: false
    }
}
