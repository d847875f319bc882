/*
 * Wraps an order flow and converts each order into exactly one OrderResult, in upstream order. A
 * SuccessResult needs three things: success is true, the invoice status is "open" or "paid", and a
 * subscription is present. Every other order becomes an ErrorResult.
 */
package app.subscription2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase

internal class RobokassaOrderInfoMapper(
    private val flow: Flow<GetRobokassaOrderInfoUseCase.Order>,
) : Flow<GetRobokassaOrderInfoUseCase.OrderResult> {
    override suspend fun collect(collector: FlowCollector<GetRobokassaOrderInfoUseCase.OrderResult>) {
        flow.collect { order ->
            val result =
                if (!order.success ||
                    (order.invoice.status != "open" && order.invoice.status != "paid")
                ) {
                    // For example, an order with success true and status "cancelled" lands here
                    // even when it carries a subscription.
                    GetRobokassaOrderInfoUseCase.OrderResult.ErrorResult()
                } else {
                    val subscription = order.subscription
                    if (subscription != null) {
                        // Invoice id and status come from the order, while the subscription's id,
                        // active flag and email fill the rest.
                        GetRobokassaOrderInfoUseCase.OrderResult.SuccessResult(
                            order.invoice.id,
                            order.invoice.status,
                            subscription.id,
                            subscription.active,
                            subscription.email,
                        )
                    } else {
                        GetRobokassaOrderInfoUseCase.OrderResult.ErrorResult()
                    }
                }
            collector.emit(result)
        }
    }
}
