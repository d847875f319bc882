/*
 * Flattens order results from either provider into one string per upstream item. A Bluesnap
 * success yields its status and a failure yields its error. A Robokassa success yields the active
 * flag as "true" or "false", and an error yields its message. Any other value, null included,
 * becomes "Service error".
 */
package app.subscription2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase

/** Maps Bluesnap and Robokassa order results to a subscription status string. */
internal class SubscriptionStatusFlow(
    private val flow: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The upstream is typed Any?, so routing relies on runtime type checks. Each inner when
        // has no else branch, so a new result subtype needs its own branch here.
        flow.collect { orderResult ->
            val status =
                when (orderResult) {
                    is GetBluesnapOrderInfoUseCase.OrderInfoState ->
                        when (orderResult) {
                            is GetBluesnapOrderInfoUseCase.OrderInfoState.Success -> orderResult.status
                            is GetBluesnapOrderInfoUseCase.OrderInfoState.Failure -> orderResult.error
                        }
                    is GetRobokassaOrderInfoUseCase.OrderResult ->
                        when (orderResult) {
                            is GetRobokassaOrderInfoUseCase.OrderResult.SuccessResult -> orderResult.active.toString()
                            is GetRobokassaOrderInfoUseCase.OrderResult.ErrorResult -> orderResult.message
                        }
                    else -> "Service error"
                }
            collector.emit(status)
        }
    }
}
