/*
 * Tests SubscriptionPricesDialog: the default and one-month plans show their prices and Continue
 * starts PaymentActivity for the chosen contract; with the Russian region flag, Continue follows
 * the agreement checkbox, which the agreement dialog's button also ticks; with ads unlocked, the
 * quality redirect offers watching ads.
 */
package app.subscription

import base.idleUntil
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.subscription.prices.SubscriptionPricesDialog
import com.example.savefromNew.R
import net.galvivik.helper.feature.subscription.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun open(redirectFrom: String = "subscription_upgrade_to_pro_click"): SubscriptionPricesDialog {
        val dialog = SubscriptionPricesDialog.newInstance(redirectFrom, false)
        dialog.show(activity.supportFragmentManager, null)
        // Waits until the discounted price text is filled in, so tests start only after prices
        // have been shown.
        idleUntil { dialog.view != null && dialog.binding.tvDiscountPrice.text.isNotEmpty() }
        return dialog
    }

    @Test
    fun showsThePricesAndContinueOpensTheCheckoutForTheChosenPlan() {
        val dialog = open()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("subscription_trial_open") })
        assertEquals(activity.getString(R.string.paywall_price, 3.99), dialog.binding.tvDiscountPrice.text.toString())
        // Selecting the one-month plan must change both the shown price and the contract id
        // Continue sends, 4017630.
        dialog.binding.tvOneMonth.performClick()
        assertEquals(activity.getString(R.string.paywall_price, 5.99), dialog.binding.tvDiscountPrice.text.toString())
        dialog.binding.btnContinue.performClick()
        // peekNextStartedActivity does not consume the intent, so it can be polled;
        // nextStartedActivity then takes it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        assertEquals(4017630, intent.getIntExtra("extra_contract_id", 0))
        assertEquals("subscription_upgrade_to_pro_click", intent.getStringExtra("extra_redirect_from"))
    }

    @Test
    fun inRussiaContinueWaitsForTheAgreementThatGotItTicks() {
        val store = GlobalContext.get().get<DataStore<Preferences>>()
        // The flag is written before open(), so it is already in the store when the dialog is
        // created.
        await { store.edit { it[booleanPreferencesKey("RUSSIAN_REGION")] = true } }
        val dialog = open()
        // Continue starts disabled in this region until the agreement is ticked; a second tap
        // unticks it and disables Continue again.
        idleUntil { !dialog.binding.btnContinue.isEnabled }
        dialog.binding.cbAgreement.performClick()
        idleUntil { dialog.binding.btnContinue.isEnabled }
        dialog.binding.cbAgreement.performClick()
        idleUntil { !dialog.binding.btnContinue.isEnabled }

        dialog.binding.tvAgreement.performClick()
        // Tapping the agreement text shows an AlertDialog; its Got it button must tick the
        // checkbox, enable Continue and close that dialog.
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        agreement.findViewById<TextView>(R.id.btn_got_it)!!.performClick()
        idleUntil { dialog.binding.btnContinue.isEnabled }
        assertTrue(dialog.binding.cbAgreement.isChecked)
        assertFalse(agreement.isShowing)
    }

    @Test
    fun withAdsUnlockedTheQualityRedirectOffersToWatchAds() {
        await { GlobalContext.get().get<DataStore<Preferences>>().edit { it[booleanPreferencesKey("ADS_UNLOCKED")] = true } }
        val dialog = open("subscription_quality_download_pro_click")
        // The expected offer embeds the subscription_download string in lower case.
        val offer = activity.getString(R.string.paywall_watch_ads_and_download, activity.getString(R.string.subscription_download).lowercase())
        idleUntil { dialog.binding.tvWatchAds.text.toString() == offer }
    }
}
