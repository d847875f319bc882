/*
 * Turns each Order from the source into one OrderInfoState, in the same order and one to one. A
 * true status gives Success carrying the subscription status, and false gives Failure carrying the
 * order's error. Nothing runs until collect, and each collect collects the source again.
 */
package app.subscription2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.usecases.GetBluesnapOrderInfoUseCase

internal class BluesnapOrderInfoFlow(private val source: Flow<GetBluesnapOrderInfoUseCase.Order>) : Flow<GetBluesnapOrderInfoUseCase.OrderInfoState> {
    override suspend fun collect(collector: FlowCollector<GetBluesnapOrderInfoUseCase.OrderInfoState>) {
        source.collect(BluesnapOrderInfoCollector(collector))
    }

    private class BluesnapOrderInfoCollector(private val collector: FlowCollector<GetBluesnapOrderInfoUseCase.OrderInfoState>) : FlowCollector<GetBluesnapOrderInfoUseCase.Order> {
        override suspend fun emit(value: GetBluesnapOrderInfoUseCase.Order) {
            collector.emit(
                when {
                    // value.result is read only when status is true; for a false status only
                    // value.error is touched.
                    value.status -> GetBluesnapOrderInfoUseCase.OrderInfoState.Success(value.result.subscription.status)
                    else -> GetBluesnapOrderInfoUseCase.OrderInfoState.Failure(value.error)
                }
            )
        }
    }
}
