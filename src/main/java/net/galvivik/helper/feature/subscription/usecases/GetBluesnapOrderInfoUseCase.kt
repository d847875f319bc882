/*
 * Fetches an order's subscription status by invoice id and email, with the provider fixed to
 * "bluesnap", and maps it to a Success or Failure state. Each params value gets a flow that emits
 * one fetch result, transforms it into a state, and turns any thrown exception into Failure.
 */
package net.galvivik.helper.feature.subscription.usecases

import app.files.BaseFlowViewModel
import subscriptionapi.OrderInfoRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.serialization.Serializable

class GetBluesnapOrderInfoUseCase(
    val repository: OrderInfoRepository
) : BaseFlowViewModel<GetBluesnapOrderInfoUseCase.OrderInfoParams, GetBluesnapOrderInfoUseCase.OrderInfoState>() {
    override fun keyedSourceFactory() =
        { params: OrderInfoParams ->
            flow { emit(repository.fetchOrderInfo(params.invoiceId, params.email, "bluesnap")) }.transform<Order, OrderInfoState> { order ->
                if (order.status)
                    // A true order status with an empty subscription status still counts as
                    // Failure, carrying the order's error text.
                    emit(
                        if (order.result.subscription.status.isEmpty()) {
                            OrderInfoState.Failure(order.error)
                        } else {
                            OrderInfoState.Success(
                                order.result.subscription.status
                            )
                        }
                    )
                else
                    emit(OrderInfoState.Failure(order.error))
            }.catch { exception ->
                emit(
                    OrderInfoState.Failure(exception.localizedMessage ?: "")
                )
            }
        }

    /**
     * Defaults let a response that lacks status, error or subscription status decode as false or
     * empty, but result has no default.
     */
    @Serializable
    data class Order(
        val status: Boolean = false,
        val result: Result,
        val error: String = ""
    ) {
        @Serializable
        data class Result(
            val subscription: Subscription
        )

        @Serializable
        data class Subscription(
            val status: String = ""
        )
    }

    /**
     * Failure holds either the order's error or an exception message, and either may be empty.
     */
    sealed class OrderInfoState {
        data class Failure(val error: String = "") : OrderInfoState()
        data class Success(val status: String = "") : OrderInfoState()
    }

    data class OrderInfoParams(
        val invoiceId: String,
        val email: String,
    )
}
