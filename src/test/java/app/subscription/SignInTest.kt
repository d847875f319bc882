/*
 * Checks that the sign-in dialogs report failures by toast: a cancelled Google sign-in result, an
 * empty or malformed email, an email with no user record, and an email whose stored invoice is
 * unpaid.
 */
package app.subscription

import base.idleUntil
import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.signin.email.SignInEmailDialogFragment
import com.example.savefromNew.R
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import signin.SignInDialogFragment
import subscriptionapi.BillingServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Counts toasts before the action and waits for the count to grow, so the text returned comes
     * from a toast the action caused, not an earlier one.
     */
    private fun toastAfter(action: () -> Unit): String {
        val before = ShadowToast.shownToastCount()
        action()
        idleUntil { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun googleSignInWithoutAnAccountShowsTheError() {
        val dialog = SignInDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        idleUntil { dialog.view != null }
        dialog.requireView().requireViewById<android.view.View>(R.id.btn_sign_in).performClick()
        // The sign-in button starts an activity for result; the test waits for that request and
        // answers it with RESULT_CANCELED and no data.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(activity.getString(R.string.sign_in_error), toastAfter {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        })
    }

    @Test
    fun emailSignInRefusesBadAddressesAndReportsMissingOrInactiveSubscriptions() {
        // Seeds a user record whose invoice is never marked paid on the billing server, for the
        // last submission.
        FirebaseFirestore.getInstance().collection("users").add(mapOf("email" to "unpaid@example.com", "invoiceId" to "inv-unpaid"))
        val dialog = SignInEmailDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // The fields live in the fragment's AlertDialog, so the test waits for that dialog rather
        // than for a view.
        idleUntil { dialog.dialog != null }
        val alert = dialog.dialog as AlertDialog
        fun submit(email: String) = toastAfter {
            alert.findViewById<EditText>(R.id.et_email)!!.setText(email)
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        val billing = BillingServer()
        try {
            // Each submit types into et_email and presses the positive button, so the four cases
            // run in order on one dialog.
            assertEquals(activity.getString(R.string.sign_in_error_email), submit(""))
            assertEquals(activity.getString(R.string.sign_in_error_email), submit("not-an-address"))
            assertEquals(activity.getString(R.string.sign_in_error_subscription_by_email), submit("nobody@example.com"))
            assertEquals(activity.getString(R.string.sign_in_error_subscription_not_active), submit("unpaid@example.com"))
        } finally {
            billing.stop()
        }
    }
}
