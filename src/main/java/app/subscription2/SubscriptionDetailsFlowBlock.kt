package app.subscription2

import app.subscription2.SubscriptionDetailsUseCase.SubscriptionInfo
import kotlinx.coroutines.flow.Flow

internal class SubscriptionDetailsFlowBlock(private val userInfoSource: SubscriptionDetailsUseCase) {
    /**
     * Passes the info straight through to the use case.
     */
    fun build(info: SubscriptionInfo): Flow<Unit> =
        userInfoSource.details(info)
}
