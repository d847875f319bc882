/*
 * Shows a checkout page in a WebView and draws the states a PaymentPresenter sends through
 * PaymentView. onCreate turns on JavaScript and sends each page-start URL to the presenter to act
 * on. The presenter then drives the loading overlay, the progress bar, the checkout's visibility,
 * the error and activation dialogs, and closing the screen. The presenter comes from Koin and is
 * given the launching intent's extras, or an empty Bundle when the intent has none.
 */
package net.galvivik.helper.feature.subscription.payment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import bk.ActivityPaymentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.DialogScopeProvider
import payment.CompletionNavigationListener
import payment.PaymentClickListener
import payment.PaymentView
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import oh.DialogClickListener
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class PaymentActivity :
    MvpAppCompatActivity(R.layout.activity_payment),
    PaymentView {

    val binding by viewBinding(ActivityPaymentBinding::bind)

    val presenter by moxyPresenter {
        // This factory runs only when Moxy creates the presenter, so the extras passed in are the
        // intent's at that moment.
        get<PaymentPresenter> { parametersOf(intent.extras ?: Bundle()) }
    }

    /**
     * Sets the toolbar navigation handler again with the current loading flag, replacing the
     * handler set in onCreate.
     */
    override fun showLoading(show: Boolean) {
        binding.llPaymentCompleting.isVisible = show
        binding.toolbar.setNavigationOnClickListener(
            CompletionNavigationListener(
                show,
                this@PaymentActivity,
            )
        )
    }

    override fun showSubscriptionActivated(message: String) {
        val alertDialog = MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_subscription_activated)
            .setPositiveButton(R.string.paywall_i_got_it, null)
            .show()

        // The dialog's views exist only after show(), so this lookup has to follow it.
        val tvText = alertDialog.findViewById<TextView>(R.id.tv_description)
        tvText?.text = message

        val btnOk = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        btnOk.setTextColor(ContextCompat.getColor(this, R.color.background_pro))
        // Setting the button's own click listener skips the dialog's default dismiss-on-click, so
        // what happens on a tap is left to PaymentClickListener.
        btnOk.setOnClickListener(PaymentClickListener(this, 1))

        // Back presses and taps outside the dialog cannot close it.
        alertDialog.setCancelable(false)
    }

    override fun hideCheckout() {
        binding.wvCheckout.isVisible = false
    }

    override fun showProgress(isVisible: Boolean) {
        binding.pbLoading.isVisible = isVisible
    }

    override fun showCheckout(url: String) {
        binding.wvCheckout.loadUrl(url)
    }

    override fun showErrorMessage(msg: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.app_ok, DialogClickListener(this, 1))
            .show()

    }

    override fun showSuccess() {
        // Closes the dialog scope tied to this activity before the activity finishes.
        DialogScopeProvider.closeScope(this)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.wvCheckout.let {
            with(it.settings) {
                javaScriptEnabled = true
            }

            it.webViewClient = object : WebViewClient() {
                // Every navigation, redirects included, reports its URL to the presenter.
                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    presenter.onPageStarted(url)
                }

                override fun onPageCommitVisible(view: WebView, url: String?) {
                    // Goes through the presenter's viewState, the same path the presenter's own
                    // commands take, so the progress bar hides once the new page is first drawn.
                    presenter.viewState.showProgress(false)
                }
            }
        }


        // This is the first handler; showLoading replaces it.
        binding.toolbar.setNavigationOnClickListener(PaymentClickListener(this, 0))
    }

}
