// Stand-in for the billing client's purchase results: it answers unpaid (UPDATE_NEEDED, so ad data is loaded)
// unless a test's own call sets another answer.
package sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CloudSource {
    private val result = MutableStateFlow(BilledResult.UPDATE_NEEDED)

    fun provide(): Flow<BilledResult> = result

    fun setResult(billed: BilledResult) {
        result.value = billed
    }
}
