/*
 * Tests the subscription status path: the start-up use case finds a user's invoice id by the
 * stored email, and the checked status, passed through the main presenter into Subscription, stays
 * inactive until the billing server marks that invoice paid.
 */
package app.subscription

import android.content.Intent
import app.subscription.di.SubscriptionStatusFlow
import app.subscription2.GetAndSaveSubscriptionInfoUseCase
import app.subscription2.SubscriptionRepository
import com.google.firebase.firestore.FirebaseFirestore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import net.galvivik.helper.feature.subscription.Subscription
import net.galvivik.helper.feature.subscription.SubscriptionStatus
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import net.galvivik.helper.main.MainPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import subscriptionapi.BillingServer

@RunWith(RobolectricTestRunner::class)
class SubscriptionStatusTest {
    private val koin = GlobalContext.get()

    /** As MainActivity.onResume does: the checked status goes to the main presenter, which stores it. */
    private fun checkAndSaveStatus(): SubscriptionStatus {
        val presenter = koin.get<MainPresenter> { parametersOf(Intent()) }
        val checked = await { SubscriptionStatusFlow(presenter.getSubscriptionStatusUseCase(GetSubscriptionStatusUseCase.Params())).first() }
        presenter.onSubscriptionStateChanged(checked)
        // Waits until Subscription emits exactly the checked value, so the returned status is the
        // one stored, not an older emission.
        return await { koin.get<Subscription>().status.first { it == checked } }
    }

    @Test
    fun startUpInfoFindsTheInvoiceAndTheStatusIsActiveOnlyOnceItsOrderIsPaid() {
        val billing = BillingServer()
        try {
            FirebaseFirestore.getInstance().collection("users").add(mapOf("email" to "buyer@example.com", "invoiceId" to "inv-start"))
            val store = koin.get<DataStore<Preferences>>()
            await { store.edit { it[SubscriptionRepository.emailKey] = "buyer@example.com" } }

            // Running the start-up flow once looks up the seeded Firestore record by email and
            // saves its invoice id under idKey.
            await { koin.get<GetAndSaveSubscriptionInfoUseCase>().createFlow().first() }
            assertEquals("inv-start", await { store.data.first()[SubscriptionRepository.idKey] })

            assertEquals(SubscriptionStatus.INACTIVE, checkAndSaveStatus())
            // Marking the invoice paid flips the next check from INACTIVE to ACTIVE, with nothing
            // else changed.
            billing.setPaid("inv-start")
            assertEquals(SubscriptionStatus.ACTIVE, checkAndSaveStatus())
        } finally {
            billing.stop()
        }
    }

    @Test
    fun withoutStoredIdOrEmailTheStatusIsAServiceError() {
        // With neither an id nor an email in the store, the first emission is the text Service
        // error.
        assertEquals("Service error", await { koin.get<GetSubscriptionStatusUseCase>()(GetSubscriptionStatusUseCase.Params()).first() })
    }
}
