/*
 * Builds, for a String key, a flow that waits 35 seconds, fetches order info once through the use
 * case's repository and wraps it in RobokassaOrderInfoMapper. The wait runs again on every
 * collection, so no value arrives sooner.
 */
package net.galvivik.helper.feature.subscription.usecases

import app.subscription2.RobokassaOrderInfoMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class RobokassaOrderInfoFlowFactory(private val useCase: GetRobokassaOrderInfoUseCase) :
    (String) -> Flow<GetRobokassaOrderInfoUseCase.OrderResult>
{
    override fun invoke(params: String): Flow<GetRobokassaOrderInfoUseCase.OrderResult> =
        RobokassaOrderInfoMapper(flow {
            delay(35000)
            emit(useCase.repository.getOrderInfo(params))
        }.catch {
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
