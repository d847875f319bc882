/*
 * Passes on only those user params that have an email but no id yet. Every other value is dropped
 * without a trace, and the order of the values that pass is kept.
 */
package app.subscription2

import app.subscription2.UserParamsUseCase.Params as UserParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyOrderFlow(private val source: Flow<UserParams>) : Flow<UserParams> {
    override suspend fun collect(collector: FlowCollector<UserParams>) {
        source.collect(NonEmptyOrderCollector(collector))
    }

    private class NonEmptyOrderCollector(private val collector: FlowCollector<UserParams>) : FlowCollector<UserParams> {
        override suspend fun emit(value: UserParams) {
            // With a non-empty email and id "", the value passes. With an id set, or with email
            // "", it is dropped.
            if (value.email.isNotEmpty() && value.id.isEmpty()) {
                collector.emit(value)
            }
        }
    }
}
