/*
 * Checks the three buttons of SubscriptionDialog: sign-in opens SignInDialogFragment, disable-ads
 * opens the paywall tagged with its redirect, close opens nothing, and the click and close
 * analytics events are logged.
 */
package app.subscription

import base.idleUntil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.subscription.prices.SubscriptionPricesDialog
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import signin.SignInDialogFragment
import subscriptiondialog.SubscriptionDialog

@RunWith(RobolectricTestRunner::class)
class DisableAdsDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragments get() = activity.supportFragmentManager.fragments

    /**
     * Shows a fresh dialog each call, waits for its view, clicks one button and waits until that
     * dialog has left the fragment manager, so only what the button opened remains.
     */
    private fun click(button: Int) {
        val dialog = SubscriptionDialog()
        dialog.show(activity.supportFragmentManager, null)
        idleUntil { dialog.view != null }
        dialog.requireView().requireViewById<android.view.View>(button).performClick()
        idleUntil { dialog !in fragments }
    }

    @Test
    fun signInPaywallAndCloseDoWhatTheirButtonsSay() {
        click(R.id.btn_sign_in)
        assertTrue(fragments.single() is SignInDialogFragment)
        (fragments.single() as DialogFragment).dismiss()
        // Each opened dialog is dismissed and awaited gone, so the next single() check sees only
        // its own result.
        idleUntil { fragments.isEmpty() }

        click(R.id.btn_disable_ads)
        val paywall = fragments.single() as SubscriptionPricesDialog
        assertEquals("subscription_disable_ads_click", paywall.requireArguments().getString("argument_redirect_from"))
        paywall.dismiss()
        idleUntil { fragments.isEmpty() }

        click(R.id.iv_close)
        assertTrue(fragments.isEmpty())
        // Log messages start with the event name, so the text before the first space is kept.
        val events = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringBefore(' ') }
        assertTrue(events.containsAll(listOf("subscription_disable_ads_click", "subscription_disable_ads_close")))
    }
}
