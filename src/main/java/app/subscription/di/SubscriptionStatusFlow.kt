/*
 * A hand-written Flow that maps each upstream string to a SubscriptionStatus. collect wraps the
 * downstream collector, so each input gives exactly one output, duplicates included.
 */
package app.subscription.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.SubscriptionStatus

internal class SubscriptionStatusFlow(private val upstream: Flow<String>) :
    Flow<SubscriptionStatus> {
    override suspend fun collect(collector: FlowCollector<SubscriptionStatus>) {
        upstream.collect(SubscriptionStatusCollector(collector))
    }

    private class SubscriptionStatusCollector(private val downstream: FlowCollector<SubscriptionStatus>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The match is exact and case-sensitive, so "TRUE", "a" or "" all give INACTIVE.
            val status = if (value == "A" || value == "true") {
                SubscriptionStatus.ACTIVE
            } else {
                SubscriptionStatus.INACTIVE
            }
            downstream.emit(status)
        }
    }
}
