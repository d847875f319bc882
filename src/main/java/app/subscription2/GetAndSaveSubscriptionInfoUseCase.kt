/*
 * Builds a chain that saves subscription info for the user. User params are kept only when they
 * have an email but no id. The invoice id is looked up by that email and paired with it, pairs
 * with an empty id are dropped, and the rest are saved. flatMapConcat finishes each inner flow
 * before starting the next, so lookups and saves never overlap.
 */
package app.subscription2

import app.files.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class GetAndSaveSubscriptionInfoUseCase(
    private val userParamsUseCase: UserParamsUseCase,
    private val invoiceIdByEmailUseCase: InvoiceIdByEmailUseCase,
    private val subscriptionRepository: SubscriptionRepository,
) : BaseFlowViewModel<Unit, Unit>() {
    /**
     * A fresh chain is built on each call of the returned lambda, so each run starts its own
     * lookups.
     */
    override fun sourceFactory(): () -> Flow<Unit> = {
        val flow = userParamsUseCase.createFlow()
        val nonEmpty = NonEmptyOrderFlow(flow)
        val infoBlock = SubscriptionInfoFlowBlock(invoiceIdByEmailUseCase)
        val withInfo = nonEmpty.flatMapConcat { infoBlock.build(it) }
        val filtered = UserInfoFilterFlow(withInfo)
        val detailsBlock = SubscriptionDetailsFlowBlock(subscriptionRepository)
        filtered.flatMapConcat { detailsBlock.build(it) }
    }
}
