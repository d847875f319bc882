/*
 * A dialog fragment that shows subscription prices and serves as the view for a Moxy presenter
 * obtained through Koin. Its view methods set prices, agreement text, month colours, button state,
 * an HTML paywall in a WebView, and optional sign-in, ad and free-download controls. Clicks on the
 * bound views go to listeners that hold this dialog. Every binding access goes through the
 * delegate built on BindingFactory, so these methods only work while the fragment view exists.
 */
package app.subscription.prices

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.bridge.ClickDispatcher
import app.signin.email.DialogActionListener
import app.util.DialogScopeProvider
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.DialogSubscriptionPricesBinding
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ui.SubscriptionPricesView
import net.galvivik.helper.feature.subscription.payment.PaymentActivity
import net.galvivik.helper.feature.subscription.prices.SubscriptionPricesPresenter
import signin.SignInDialogFragment

internal class SubscriptionPricesDialog : MvpAppCompatDialogFragment(),
    SubscriptionPricesView {

    /**
     * Koin builds the presenter lazily, receiving this dialog wrapped in PresenterParameters.
     */
    val presenter: SubscriptionPricesPresenter by moxyPresenter {
        get<SubscriptionPricesPresenter>(
            parameters = PresenterParameters(this)
        )
    }
    /**
     * Each access runs BindingFactory against this fragment, so it throws before onCreateView has
     * produced a view or if a required child is missing.
     */
    val binding: DialogSubscriptionPricesBinding by viewBinding(BindingFactory())

    override fun getTheme(): Int {
        return R.style.TooltipDialogStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.also {
            // Each clickable view gets its own listener instance carrying this dialog and a
            // distinct index from 0 to 7.
            it.btnSignIn.setOnClickListener(PricesClickListener(this, 0))
            it.btnContinue.setOnClickListener(PricesClickListener(this, 1))
            it.ivClose.setOnClickListener(PricesClickListener(this, 2))
            it.tvOneMonth.setOnClickListener(PricesClickListener(this, 3))
            it.tvSixMonths.setOnClickListener(PricesClickListener(this, 4))
            it.tvAgreement.setOnClickListener(PricesClickListener(this, 5))
            it.btnFreeDownload.setOnClickListener(PricesClickListener(this, 6))
            it.tvWatchAds.setOnClickListener(PricesClickListener(this, 7))
        }

        // The checkbox is handled by ClickDispatcher with index 4 and the checkbox itself, not by
        // a PricesClickListener.
        binding.cbAgreement.setOnClickListener(ClickDispatcher(4, this, binding.cbAgreement))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_subscription_prices, container, false)
    }

    override fun openPayment(
        contractId: Int,
        redirectFrom: String,
        isDiscountsAvailable: Boolean
    ) {
        // contractId travels under the key extra_contract_id.
        val intent = Intent(context, PaymentActivity::class.java)
            .putExtra("extra_redirect_from", redirectFrom)
            .putExtra("extra_contract_id", contractId)
            .putExtra("extra_is_discount_available", isDiscountsAvailable)
        startActivity(intent)
    }

    override fun close() {
        dismiss()
    }

    override fun showSignInDialog() {
        SignInDialogFragment().show(parentFragmentManager, null)
    }

    override fun showPrices(
        price: String,
        discountPrice: String,
        isCrossOldPriceVisible: Boolean
    ) {
        binding.run {
            // INVISIBLE rather than GONE, so the trial group still takes its layout space while
            // the crossed old price is shown.
            groupTrial.visibility = if (isCrossOldPriceVisible) View.INVISIBLE else View.VISIBLE
            tvPrice.apply {
                text = price
                // Only the strike-through flag follows isCrossOldPriceVisible; the other paint
                // flags stay.
                paintFlags = if (isCrossOldPriceVisible) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            tvDiscountPrice.text = discountPrice
        }
    }


    override fun setAgreement(isVisible: Boolean, title: Spanned, hint: String) {
        // GONE is applied to the children while clAgreement itself keeps its own visibility.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        val clAgreement = binding.clAgreement
        var i = 0
        val childCount = clAgreement.childCount
        // The guard keeps the do-while from calling getChildAt(0) on an empty layout. With three
        // children it sets indexes 0, 1 and 2 and stops when i reaches 3.
        if (childCount > 0) {
            do {
                val childAt = clAgreement.getChildAt(i)
                childAt.visibility = visibility
                i++
            } while (i < childCount)
        }
        // Title and hint text are set even when the agreement is hidden.
        binding.tvAgreement.text = title
        binding.tvAgreementHint.text = hint
    }

    override fun setMonthsColors(
        oneMonthColorRes: Int,
        oneMonthTextColor: Int,
        sixMonthsColorRes: Int,
        sixMonthsTextColor: Int
    ) {
        val context = requireContext()
        val colorStateList =
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.primary), 0X1f))
        ViewCompat.setBackgroundTintList(binding.llMonthsButtons, colorStateList)
        binding.tvOneMonth.apply {
            DialogScopeProvider.applyValue(oneMonthColorRes, this)
            setTextColor(oneMonthTextColor)
        }
        binding.tvSixMonths.apply {
            DialogScopeProvider.applyValue(sixMonthsColorRes, this)
            setTextColor(sixMonthsTextColor)
        }
    }

    override fun setButtonEnabledAndColors(color: Int, isEnabled: Boolean) {
        binding.btnContinue.apply {
            // Enabled state and the colour value are both applied on every call, so disabling the
            // button also reapplies the colour.
            DialogScopeProvider.applyValue(color, this)
            this.isEnabled = isEnabled
        }
    }

    override fun showPaywall(html: String) {
        // Showing the WebView hides the default paywall group with INVISIBLE; selectSixMonths
        // reverses this, using GONE for the WebView.
        binding.wvPaywall.visibility = View.VISIBLE
        binding.groupDefaultPaywall.visibility = View.INVISIBLE
        binding.wvPaywall.loadData(html, "text/html", "UTF-8")
    }

    override fun selectSixMonths() {
        binding.wvPaywall.visibility = View.GONE
        binding.groupDefaultPaywall.visibility = View.VISIBLE
        // contractId must be set before selectPeriod and showPrices run; its value depends on
        // isRussianRegion.
        presenter.contractId = if (presenter.isRussianRegion) 9 else 4_017_628
        presenter.selectPeriod(binding.tvSixMonths)
        presenter.showPrices(1)
    }

    override fun showRobokassaAgreement(text: String) {
        // Without an attached context the call returns and no agreement dialog is shown.
        val context = this.context ?: return
        val builder = MaterialAlertDialogBuilder(context)
        builder.setView(R.layout.dialog_robokassa_agreement)
        // Not cancelable, so back presses and outside taps do not dismiss it.
        builder.setCancelable(false)
        val dialog = builder.show()
        // These lookups come after show(), once the custom layout is in the dialog. Each one is
        // null-safe, so a missing id is simply skipped.
        dialog.findViewById<TextView>(R.id.tv_description)?.text = text
        dialog.findViewById<TextView>(R.id.btn_got_it)
            ?.setOnClickListener(
                ClickDispatcher(5, this, dialog)
            )
        dialog.findViewById<TextView>(R.id.tv_title)
            ?.setOnClickListener(DialogActionListener(dialog, 2))
    }

    override fun showWatchAds(text: String, isVisible: Boolean) {
        binding.tvWatchAds.apply {
            // The text is set whether or not the view is shown.
            visibility = if (isVisible) View.VISIBLE else View.GONE
            this.text = text
        }
    }

    override fun showSignInButton() {
        binding.btnSignIn.visibility = View.VISIBLE
    }

    override fun showFreeDownload(btnText: String, orText: String, isVisible: Boolean) {
        binding.btnFreeDownload
            .also {
                // The button and the "or" label share one isVisible flag, so they are always shown
                // or hidden together.
                it.visibility = if (isVisible) View.VISIBLE else View.GONE
                it.text = btnText
            }
        binding.tvOr
            .also {
                it.visibility = if (isVisible) View.VISIBLE else View.GONE
                it.text = orText
            }
    }

    companion object Factory {
        fun newInstance(redirectFrom: String, isDiscountAvailable: Boolean): SubscriptionPricesDialog {
            // These arguments are stored in the fragment's arguments bundle, which the framework
            // keeps when it recreates the dialog.
            val args = bundleOf(
                "argument_redirect_from" to redirectFrom,
                "argument_is_discount_available" to isDiscountAvailable,
            )
            return SubscriptionPricesDialog().apply { arguments = args }
        }
    }
}
