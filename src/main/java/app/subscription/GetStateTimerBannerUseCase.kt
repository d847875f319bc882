/*
 * Emits the timer banner state as a pair of enabled flag and milliseconds left. The stored start
 * time becomes time left against a one-day timeout, which TimerBannerStateCollector combines with
 * the stored enabled flag, reporting disabled and storing false once time is up.
 */
package app.subscription

import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.time.Duration.Companion.days
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

class GetStateTimerBannerUseCase(
    val preferences: DataStore<Preferences>
) : BaseFlowViewModel<Unit, Pair<Boolean, Long>>() {

    val flowFactory = object : () -> Flow<Pair<Boolean, Long>> {
        override fun invoke(
        ): Flow<Pair<Boolean, Long>> {
            // Time left is computed once per stored start time and does not tick with the clock;
            // with no start time stored, 0 + 86,400,000 − now is far below zero, so the banner is
            // disabled.
            val remainingTime = preferences.mapPreferences(TimerStartTimeReader).flatMapLatest(
                TimerRemainingTimeMapper
            )
            return combine(
                remainingTime,
                preferences
                    .mapPreferences(TimerEnabledReader),
                TimerBannerStateCollector(this@GetStateTimerBannerUseCase)::collect
            )
        }
    }

    override fun sourceFactory(): () -> Flow<Pair<Boolean, Long>> = flowFactory

    companion object {
        val TIMEOUT_DURATION: Long = 1.days.inWholeMilliseconds
        val KEY_ENABLED = booleanPreferencesKey("key_enabled_timer_banner")
        val KEY_STARTED_TIME = longPreferencesKey("key_started_time_to_timer_banner")
    }
}
