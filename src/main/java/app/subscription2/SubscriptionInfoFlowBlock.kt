/*
 * Turns one set of user params into a flow of subscription info. The email is passed to the
 * invoice lookup, and each string that lookup emits is paired with the same email. An empty lookup
 * flow yields nothing, and every emitted string gives exactly one pair, in order.
 */
package app.subscription2

import app.subscription2.SubscriptionRepository.Params as SubscriptionInfo
import app.subscription2.UserParamsUseCase.Params as UserParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionInfoFlowBlock(private val invoiceIdByEmailUseCase: InvoiceIdByEmailUseCase) {

    /**
     * The use case is invoked when build runs, not when the result is collected. Only the email of
     * the params is passed to it.
     */
    fun build(userParams: UserParams): Flow<SubscriptionInfo> =
        SubscriptionInfoFlow(invoiceIdByEmailUseCase(userParams.email), userParams)

    // Pairs every value of the source with the email of the params it was requested for
    private class SubscriptionInfoFlow(
        private val source: Flow<String>,
        private val userParams: UserParams,
    ) : Flow<SubscriptionInfo> {
        override suspend fun collect(collector: FlowCollector<SubscriptionInfo>) {
            source.collect(SubscriptionInfoCollector(collector, userParams))
        }
    }

    private class SubscriptionInfoCollector(
        private val collector: FlowCollector<SubscriptionInfo>,
        private val userParams: UserParams,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The emitted string goes in the first position and the email in the second; an empty
            // string is passed on as is, for the next step to filter.
            collector.emit(SubscriptionInfo(value, userParams.email))
        }
    }
}
