/*
 * Turns an invoice id into a flow of that id. A non-empty id saves the subscription with the
 * email, and a downstream value comes only after the save flow emits. An empty id is emitted once
 * and nothing is saved.
 */
package app.signin.email

import app.subscription2.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter

@Suppress("unused")
class InvoiceIdSaveSuspend(
    private val presenter: SignInEmailPresenter,
    private val email: String,
) {

    operator fun invoke(invoiceId: String): Flow<String> {

        return if (invoiceId.isNotEmpty()) {
            // The save flow is collected only when the returned flow is collected.
            InvoiceIdFlow(presenter.subscriptionRepository.saveSubscription(SubscriptionRepository.Params(invoiceId, email)), invoiceId)
        } else {
            flowOf(invoiceId)
        }
    }

    // Emits the invoice id once for every value of the wrapped flow.
    class InvoiceIdFlow(private val flow: Flow<Unit>, private val invoiceId: String) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {

            flow.collect(InvoiceIdFlowCollector(collector, invoiceId))
        }
        class InvoiceIdFlowCollector<T>(private val collector: FlowCollector<T>, private val invoiceId: T) : FlowCollector<Any?> {
            /**
             * The upstream value is dropped and the stored invoice id is sent in its place.
             */
            override suspend fun emit(value: Any?) {
                collector.emit(invoiceId)
            }
        }
    }
}
