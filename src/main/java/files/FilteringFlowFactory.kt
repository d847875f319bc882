/*
 * Function object that wraps any event flow in a FilteringFlow.
 */
package files

import kotlinx.coroutines.flow.Flow

object FilteringFlowFactory : (Flow<Any>) -> FilteringFlow<Any> {
    override fun invoke(flow: Flow<Any>) = FilteringFlow(flow)
}
