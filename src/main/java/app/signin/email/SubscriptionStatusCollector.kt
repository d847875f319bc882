/*
 * Turns the Unit flow produced by presenter.paramsFlowFactory(status) into a flow that emits the
 * same status string each time upstream emits. StatusFlow wraps the upstream and swaps in a
 * collector that substitutes the status for each Unit.
 */
package app.signin.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter

class SubscriptionStatusCollector(private val presenter: SignInEmailPresenter) {
    suspend fun getAndSaveSubscriptionStatus(status: String): Flow<String> {
        // The factory runs when this function is called, but nothing is emitted until the returned
        // flow is collected.
        val flow = presenter.paramsFlowFactory(status)
        return StatusFlow(flow, status)
    }

    /*
     * Flow<Unit> -> map -> Flow<String>
     */
    private class StatusFlow(
        private val upstream: Flow<Unit>,
        private val status: String,
    ) : Flow<String> {
        /**
         * Each collect makes a fresh adapter and collects upstream again, so a cold upstream runs
         * once per collector.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            val mappedCollector = StatusFlowCollector(collector, status)
            upstream.collect(mappedCollector)
        }

        private class StatusFlowCollector(
            private val collector: FlowCollector<String>,
            private val status: String,
        ) : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // The Unit is ignored; for example, two upstream emissions yield the status twice.
                collector.emit(status)
            }
        }
    }
}
