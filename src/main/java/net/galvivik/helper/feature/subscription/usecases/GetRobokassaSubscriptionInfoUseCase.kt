/*
 * Supplies, for each id and email pair, a flow that asks the repository once for Robokassa
 * subscription info and wraps it in RobokassaSubscriptionInfoMapper. keyedSourceFactory hands out
 * one shared loader. A failed request becomes a failed Order value instead of an exception that
 * ends the flow.
 */
package net.galvivik.helper.feature.subscription.usecases

import app.files.BaseFlowViewModel
import subscriptionapi.OrderInfoRepository
import app.subscription2.RobokassaSubscriptionInfoMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetRobokassaSubscriptionInfoUseCase(
    private val api: OrderInfoRepository
): BaseFlowViewModel<GetRobokassaSubscriptionInfoUseCase.Params, GetRobokassaOrderInfoUseCase.OrderResult>() {

    data class Params(
        val id: String,
        val email: String
    )

    /**
     * A single loader is created per use case and returned by every keyedSourceFactory call.
     */
    private val loader = SubscriptionInfoLoader()

    override fun keyedSourceFactory(): (Params) -> Flow<GetRobokassaOrderInfoUseCase.OrderResult> = loader

    inner class SubscriptionInfoLoader: (Params) -> Flow<GetRobokassaOrderInfoUseCase.OrderResult> {
        override fun invoke(params: Params): Flow<GetRobokassaOrderInfoUseCase.OrderResult> =
            RobokassaSubscriptionInfoMapper(flow {
                emit(api.getSubscriptionInfo(params.id, params.email))
            }.catch {
                // Any upstream exception becomes an Order with false, a default Invoice and
                // Subscription, and an Error. The Error text is the HTTP error body, else the
                // exception message, else "Service error". For example, an HttpException with no
                // error body yields "Service error".
                emit(
                    GetRobokassaOrderInfoUseCase.Order(
                        false, GetRobokassaOrderInfoUseCase.Invoice(),
                        GetRobokassaOrderInfoUseCase.Subscription(),
                        GetRobokassaOrderInfoUseCase.Error(
                            if (it is HttpException)
                                it.response()?.errorBody()?.string() ?: "Service error"
                            else
                                it.message ?: "Service error"
                        )
                    )
                )
            })
    }
}
