/*
 * Drops subscription info whose id is empty and passes the rest through in order. Nothing is
 * changed or merged, and an empty id never reaches the save step.
 */
package app.subscription2

import app.subscription2.SubscriptionRepository.Params as SubscriptionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFilterFlow(private val source: Flow<SubscriptionInfo>) : Flow<SubscriptionInfo> {
    override suspend fun collect(collector: FlowCollector<SubscriptionInfo>) {
        source.collect(UserInfoFilterCollector(collector))
    }

    private class UserInfoFilterCollector(private val collector: FlowCollector<SubscriptionInfo>) : FlowCollector<SubscriptionInfo> {
        override suspend fun emit(value: SubscriptionInfo) {
            // An id of "" is dropped; any non-empty id, whatever its email, is passed on.
            if (value.id.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
