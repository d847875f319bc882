/*
 * Drives PaymentActivity from load to return: the web view must load the checkout URL built for
 * the contract id, and a return to the payment URL for an unpaid invoice must show the failure
 * dialog, hide the web view and store no subscription id.
 */
package app.subscription

import base.idleUntil
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.subscription2.SubscriptionRepository
import com.example.savefromNew.R
import kotlinx.coroutines.flow.first
import net.galvivik.helper.feature.subscription.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import subscriptionapi.BillingServer

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @Test
    fun thePlansPageLoadsAndAnUnpaidOrderIsReportedWithoutActivatingPro() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, PaymentActivity::class.java)
            .putExtra("extra_redirect_from", "subscription_upgrade_to_pro_click")
            .putExtra("extra_contract_id", 4017628)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.wv_checkout)
        // The test runs the main looper until the web view's shadow records a loaded URL.
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(context.getString(R.string.checkout_bluesnap_url, 4017628), shadowOf(webView).lastLoadedUrl)

        val billing = BillingServer()
        try {
            // Calls the client's onPageStarted directly with the return URL and an InvId query, as
            // if the checkout page had redirected there.
            shadowOf(webView).webViewClient.onPageStarted(webView, context.getString(R.string.payment_return_url) + "?InvId=inv-checkout", null)
            idleUntil(60_000) { ShadowDialog.getLatestDialog() != null }
        } finally {
            // Stopped in finally, so a failed wait does not leave the billing server running for
            // later tests.
            billing.stop()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.subscription_payment_fail), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertFalse(webView.isShown)
        // The id is read off the main thread through await; null means the unpaid invoice was
        // never saved.
        assertNull(await { GlobalContext.get().get<DataStore<Preferences>>().data.first()[SubscriptionRepository.idKey] })
    }
}
