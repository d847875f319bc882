/*
 * Defines the serializable shapes of an order response and the sealed result that a String-keyed
 * flow emits. RobokassaOrderInfoFlowFactory builds each flow and receives this use case, so it can
 * reach repository, with work run on Dispatchers.IO.
 */
package net.galvivik.helper.feature.subscription.usecases

import app.files.BaseFlowViewModel
import subscriptionapi.OrderInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

class GetRobokassaOrderInfoUseCase(
    val repository: OrderInfoRepository,
) : BaseFlowViewModel<String, GetRobokassaOrderInfoUseCase.OrderResult>(Dispatchers.IO) {

    // Loads the order info; any failure is reported as a service error.
    override fun keyedSourceFactory(): (String) -> Flow<OrderResult> = RobokassaOrderInfoFlowFactory(this)

    /**
     * invoice has no default, so decoding fails if it is absent; subscription and error become
     * null when missing.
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

    /**
     * With every field defaulted, an empty JSON object decodes to an inactive subscription with
     * empty id and email.
     */
    @Serializable
    data class Subscription(
        val id: String = "",
        val active: Boolean = false,
        val email: String = "",
    )

    sealed class OrderResult {
        // Flat form holding invoice and subscription values directly instead of nested objects.
        data class SuccessResult(
            val invoiceId: String,
            val invoiceStatus: String,
            val subscriptionId: String,
            val active: Boolean,
            val email: String,
        ) : OrderResult()

        data class ErrorResult(val message: String = "Service error") : OrderResult()
    }
}
