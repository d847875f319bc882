package app.subscription2

import app.files.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class GetAndSaveSubscriptionInfoUseCase(
    private val subscriptionSource: UserParamsUseCase,
    private val mapper: InvoiceIdByEmailUseCase,
    private val userInfoSource: SubscriptionRepository,
) : BaseFlowViewModel<Unit, Unit>() {
    /**
     * flatMapConcat handles params one at a time, and each inner flow must complete before the
     * next one starts.
     */
    override fun sourceFactory(): () -> Flow<Unit> = {
        val flow = subscriptionSource.createFlow()
        val nonEmpty = NonEmptyOrderFlow(flow)
        val infoBlock = SubscriptionInfoFlowBlock(mapper)
        val withInfo = nonEmpty.flatMapConcat { infoBlock.build(it) }
        val filtered = UserInfoFilterFlow(withInfo)
        val detailsBlock = SubscriptionDetailsFlowBlock(userInfoSource)
        filtered.flatMapConcat { detailsBlock.build(it) }
    }
}
