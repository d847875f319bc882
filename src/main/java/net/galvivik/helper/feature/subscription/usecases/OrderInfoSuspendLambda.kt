package net.galvivik.helper.feature.subscription.usecases

import kotlinx.coroutines.flow.FlowCollector

// Flow body for a Bluesnap order: loads the order info and emits it.
internal fun bluesnapOrderInfoBlock(
    useCase: GetBluesnapOrderInfoUseCase,
    params: GetBluesnapOrderInfoUseCase.OrderInfoParams,
): suspend FlowCollector<GetBluesnapOrderInfoUseCase.Order>.() -> Unit = {
    emit(useCase.repository.fetchOrderInfo(params.invoiceId, params.email, "bluesnap"))
}
