package app.subscription

import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import lg.i0_2
import r0.i_2
import u0.d_2

/**
 * Emits (enabled, remaining time) pairs. The remaining time comes from KEY_STARTED_TIME, and
 * expiry also writes false to KEY_ENABLED.
 */
class GetStateTimerBannerUseCase(
    val preferences: i_2<d_2>
) : BaseFlowViewModel<Unit, Pair<Boolean, Long>>() {

    val flowFactory = object : () -> lg.f_2<Pair<Boolean, Long>> {
        override fun invoke(
        ): lg.f_2<Pair<Boolean, Long>> {
            val remainingTime = ab.n_2.z(
                TimerRemainingTimeMapper,
                preferences.mapPreferences(TimerStartTimeReader)
            )
            return i0_2(
                remainingTime,
                preferences
                    .mapPreferences(TimerEnabledReader),
                TimerBannerStateCollector(this@GetStateTimerBannerUseCase)::collect
            )
        }
    }

    override fun sourceFactory(): () -> lg.f_2<Pair<Boolean, Long>> = flowFactory

    companion object {
        /**
         * One day, converted for comparison with System.currentTimeMillis() offsets.
         */
        val TIMEOUT_DURATION: Long = hg.a_2.d(ab.n_2.l0(1, hg.c_2.DAYS))
        val KEY_ENABLED = d_2.a_2<Boolean>("key_enabled_timer_banner")
        val KEY_STARTED_TIME = d_2.a_2<Long>("key_started_time_to_timer_banner")
    }
}
