package net.galvivik.helper.feature.subscription.usecases

import app.files.BaseFlowViewModel
import gk.OrderInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable

class GetRobokassaOrderInfoUseCase(
    private val repository: OrderInfoRepository,
) : BaseFlowViewModel<String, GetRobokassaOrderInfoUseCase.OrderResult>(Dispatchers.IO) {

    // Loads the order info; any failure is reported as a service error.
    override fun keyedSourceFactory(): (String) -> Flow<OrderResult> =
        { invoiceId ->
            flow<OrderResult> {
                emit(repository.fetchRobokassaOrderInfo(invoiceId))
            }.catch {
                // Runs only for exceptions thrown by the fetch above, so a failed call still
                // yields exactly one value, an Error, instead of ending the flow with an
                // exception.
                emit(OrderResult.Error())
            }
        }

    /**
     * invoice has no default, so decoding fails without it; subscription and error stay null when
     * absent.
     */
    @Serializable
    data class Order(
        val success: Boolean,
        val invoice: Invoice,
        val subscription: Subscription? = null,
        val error: Error? = null,
    )

    @Serializable
    data class Error(
        val message: String = "Service error",
    )

    @Serializable
    data class Invoice(
        val id: String = "",
        val status: String = "",
    )

    @Serializable
    data class Subscription(
        val id: String = "",
        val active: Boolean = false,
        val email: String = "",
    )

    sealed class OrderResult {
        data class Success(
            val invoiceId: String,
            val invoiceStatus: String,
            val subscriptionId: String,
            val subscriptionIsActive: Boolean,
            val email: String,
        ) : OrderResult()

        /**
         * Same default text as the serializable Error.
         */
        data class Error(val message: String = "Service error") : OrderResult()
    }
}
