package app.subscription

import app.prefs.editPreferences
import kotlinx.coroutines.flow.collect

class TimerBannerStateCollector(
    private val useCase: GetStateTimerBannerUseCase
) {
    /**
     * Pairs the stored flag with the remaining time. Once time runs out, the result is false
     * whatever the stored flag says.
     */
    suspend fun collect(
        remainingTime: Long,
        enabled: Boolean
    ): Pair<Boolean, Long> {
        if (remainingTime <= 0) {
            // The timer has run out: switch the banner off and wait for the write to finish
            useCase.preferences.editPreferences(DisableTimerBannerAction).collect()
            return Pair(false, remainingTime)
        }
        return Pair(enabled, remainingTime)
    }
}
