/*
 * Converts each upstream order into exactly one OrderResult. Unlike RobokassaOrderInfoMapper, it
 * ignores the invoice status. A SuccessResult needs success true, a null error field and a present
 * subscription. Any other order becomes an ErrorResult.
 */
package app.subscription2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase

internal class RobokassaSubscriptionInfoMapper(
    private val flow: Flow<GetRobokassaOrderInfoUseCase.Order>,
) : Flow<GetRobokassaOrderInfoUseCase.OrderResult> {
    override suspend fun collect(collector: FlowCollector<GetRobokassaOrderInfoUseCase.OrderResult>) {
        flow.collect { order ->
            val result =
                if (!order.success || order.error != null) {
                    // An order with success true but a non-null error still ends here, whatever
                    // its invoice status.
                    GetRobokassaOrderInfoUseCase.OrderResult.ErrorResult()
                } else {
                    val subscription = order.subscription
                    if (subscription != null) {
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
