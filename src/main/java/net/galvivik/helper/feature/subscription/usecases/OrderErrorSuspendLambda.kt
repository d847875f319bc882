package net.galvivik.helper.feature.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector

// Catch block for the Bluesnap order flow: any failure is reported as a service error.
internal val bluesnapOrderErrorBlock: suspend FlowCollector<GetBluesnapOrderInfoUseCase.OrderInfoState>.(Throwable) -> Unit = {
    emit(GetBluesnapOrderInfoUseCase.OrderInfoState.Failure("Service error"))
}
