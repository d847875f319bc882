package app.subscription2

import app.files.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow

class ParamsFlowFactory(private val context: r0.i_2<u0.d_2>) : BaseFlowViewModel<String, Unit>() {
    /**
     * Each params string is wrapped in SubscriptionParams before a flow is built for it.
     */
    override fun keyedSourceFactory(): (String) -> Flow<Unit> = { params ->
        UserParamsFlowFactory.createFlowFor(context, SubscriptionParams(params))
    }
}
