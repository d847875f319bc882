/*
 * Queries the users collection for documents whose email field matches, then sends the first
 * match's invoiceId as a string into the producer scope. An empty result or a failed query sends
 * an empty string. A match without an invoiceId sends nothing.
 */
package app.subscription2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Emits the invoice id stored in Firestore for the given email. */
internal class InvoiceIdByEmailFlow(
    private val useCase: InvoiceIdByEmailUseCase,
    private val email: String,
) {
    suspend fun run(scope: ProducerScope<String>) {
        useCase.firestore
            .collection("users")
            .whereEqualTo("email", email)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty || snapshot.documents.isEmpty()) {
                    scope.trySend("")
                } else {
                    val document = snapshot.documents.firstOrNull()
                    if (document != null) {
                        val invoiceId = document.get("invoiceId")
                        if (invoiceId != null) {
                            scope.trySend(invoiceId.toString())
                        }
                    }
                }
            }.addOnFailureListener {
                scope.trySend("")
            }
        // callbackFlow requires this suspension until the collector closes the channel, because
        // the Firestore listeners above fire later.
        scope.awaitClose {}
    }
}
