package app.subscription2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.tasks.await

/** Returns the paywall HTML from Firestore, or "default_paywall" when the HTML paywall is disabled. */
internal class PaywallHtmlFlow(
    private val useCase: PaywallHtmlUseCase,
) {
    suspend operator fun invoke(isPaywallEnabled: Boolean): Flow<String> {
        if (!isPaywallEnabled) {
            return flowOf("default_paywall")
        }
        val snapshot = useCase.firestore
            .collection("paywall")
            .get()
            .await()
        // Any exception here, including from the [0] lookup, becomes "default_paywall" through the
        // catch in PaywallHtmlUseCase.
        return flowOf(snapshot.documents[0].get("html").toString())
    }
}
