// Stand-in for the billing client's purchase results: it answers unpaid, so ad data is loaded.
package sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CloudSource {
    fun provide(): Flow<BilledResult> = flowOf(BilledResult.UPDATE_NEEDED)
}
