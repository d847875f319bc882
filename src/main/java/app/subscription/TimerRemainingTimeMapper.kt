/*
 * Milliseconds left are start + one day − now; for example, a start 1,000 ms ago leaves
 * 86,399,000.
 */
package app.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object TimerRemainingTimeMapper : suspend (Long) -> Flow<Long> {
    override suspend fun invoke(startedTime: Long): Flow<Long> {
        return flowOf(startedTime + GetStateTimerBannerUseCase.TIMEOUT_DURATION - System.currentTimeMillis())
    }
}
