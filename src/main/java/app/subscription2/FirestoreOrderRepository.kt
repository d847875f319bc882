package app.subscription2

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/** Records a paid order in the `users` collection, where the e-mail sign-in looks it up. */
class FirestoreOrderRepository(private val firestore: FirebaseFirestore) {

    suspend fun saveOrder(params: Params) {
        firestore.collection("users").add(mapOf("invoiceId" to params.invoiceId, "email" to params.email)).await()
    }

    data class Params(val invoiceId: String, val email: String)
}
