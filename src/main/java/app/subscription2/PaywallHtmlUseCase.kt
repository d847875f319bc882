/*
 * Turns the HTML_PAYWALL user-data stream into paywall HTML. Each boolean builds a fresh
 * PaywallHtmlFlow, and flatMapLatest drops the previous inner flow when a new value arrives. After
 * catch emits its fallback, the whole flow completes and stops following later preference changes.
 */
package app.subscription2

import userdata.UserDataSource
import userdata.UserDataType
import app.files.BaseFlowViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest

/** Loads the paywall HTML from Firestore, falling back to the default paywall on any error. */
class PaywallHtmlUseCase(
    val firestore: FirebaseFirestore,
    private val userDataSource: UserDataSource,
) : BaseFlowViewModel<Unit, String>() {
    override fun sourceFactory(): () -> Flow<String> = {
        userDataSource.provideData(UserDataType.HTML_PAYWALL).flatMapLatest { isPaywallEnabled ->
            PaywallHtmlFlow(this@PaywallHtmlUseCase).invoke(isPaywallEnabled)
        }.catch { PaywallHtmlErrorHandler(this).handle(it) }
    }
}
