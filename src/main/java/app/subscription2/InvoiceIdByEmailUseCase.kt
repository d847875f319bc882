/*
 * Each email key maps to its own callbackFlow running InvoiceIdByEmailFlow, which queries through
 * the firestore instance exposed here.
 */
package app.subscription2

import app.files.BaseFlowViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class InvoiceIdByEmailUseCase(
    val firestore: FirebaseFirestore,
) : BaseFlowViewModel<String, String>() {
    override fun keyedSourceFactory(): (String) -> Flow<String> = { email ->
        callbackFlow { InvoiceIdByEmailFlow(this@InvoiceIdByEmailUseCase, email).run(this) }
    }
}
