/*
 * The last step of the subscription chain: it returns the repository's saveSubscription flow for
 * each pair, unchanged.
 */
package app.subscription2

import app.subscription2.SubscriptionRepository.Params as SubscriptionInfo
import kotlinx.coroutines.flow.Flow

internal class SubscriptionDetailsFlowBlock(private val subscriptionRepository: SubscriptionRepository) {
    fun build(info: SubscriptionInfo): Flow<Unit> =
        subscriptionRepository.saveSubscription(info)
}
