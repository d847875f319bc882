package app.subscription

import u0.d_2

object TimerStartTimeReader : (d_2) -> Long {
    override fun invoke(preferences: d_2): Long {
        // A missing start time reads as 0, so the timer counts as long expired.
        return preferences.b(GetStateTimerBannerUseCase.KEY_STARTED_TIME) ?: 0L
    }
}
