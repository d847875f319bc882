package sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Runs on a first start; this build has no first-start premium offer, so it only completes. */
class PremiumSource {
    fun provide(): Flow<Unit> = flowOf(Unit)
}
