package app.subscription.prices

import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.example.savefromNew.R
import com.google.android.material.button.MaterialButton
import databinding.DialogSubscriptionPricesBinding

/**
 * Builds the binding from the fragment's existing view; requireView throws if no view exists yet
 * or it was already destroyed.
 */
class BindingFactory : (Fragment) -> DialogSubscriptionPricesBinding {
    override fun invoke(fragment: Fragment): DialogSubscriptionPricesBinding {
        val view = fragment.requireView()
        // id of the view looked up last, reported when it is missing
        var id = R.id.btn_continue
        // Each lookup first stores its id in id, so an early return@run leaves id naming the
        // missing view. A full pass returns from inside run and never reaches the throw.
        run {
            val btnContinue = v1.b_2.a(R.id.btn_continue, view) as Button? ?: return@run
            id = R.id.btn_free_download
            val btnFreeDownload = v1.b_2.a(R.id.btn_free_download, view) as Button? ?: return@run
            id = R.id.btn_sign_in
            val btnSignIn = v1.b_2.a(R.id.btn_sign_in, view) as MaterialButton? ?: return@run
            id = R.id.cb_agreement
            val cbAgreement = v1.b_2.a(R.id.cb_agreement, view) as CheckBox? ?: return@run
            id = R.id.cl_agreement
            val clAgreement = v1.b_2.a(R.id.cl_agreement, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_prices
            // Some views are looked up only to check that they exist; their results are not passed
            // to the binding.
            v1.b_2.a(R.id.cl_prices, view) as ConstraintLayout? ?: return@run
            id = R.id.group_default_paywall
            val groupDefaultPaywall = v1.b_2.a(R.id.group_default_paywall, view) as Group? ?: return@run
            id = R.id.group_trial
            val groupTrial = v1.b_2.a(R.id.group_trial, view) as Group? ?: return@run
            id = R.id.iv_close
            val ivClose = v1.b_2.a(R.id.iv_close, view) as ImageView? ?: return@run
            id = R.id.iv_seven_days_free
            v1.b_2.a(R.id.iv_seven_days_free, view) as ImageView? ?: return@run
            id = R.id.ll_months_buttons
            val llMonthsButtons = v1.b_2.a(R.id.ll_months_buttons, view) as LinearLayout? ?: return@run
            id = R.id.ll_subscription_info
            v1.b_2.a(R.id.ll_subscription_info, view) as LinearLayout? ?: return@run
            id = R.id.tv_agreement
            val tvAgreement = v1.b_2.a(R.id.tv_agreement, view) as TextView? ?: return@run
            id = R.id.tv_agreement_hint
            val tvAgreementHint = v1.b_2.a(R.id.tv_agreement_hint, view) as TextView? ?: return@run
            id = R.id.tv_discount_price
            val tvDiscountPrice = v1.b_2.a(R.id.tv_discount_price, view) as TextView? ?: return@run
            id = R.id.tv_header_pro
            v1.b_2.a(R.id.tv_header_pro, view) as TextView? ?: return@run
            id = R.id.tv_one_month
            val tvOneMonth = v1.b_2.a(R.id.tv_one_month, view) as TextView? ?: return@run
            id = R.id.tv_one_price_period
            v1.b_2.a(R.id.tv_one_price_period, view) as TextView? ?: return@run
            id = R.id.tv_or
            val tvOr = v1.b_2.a(R.id.tv_or, view) as TextView? ?: return@run
            id = R.id.tv_price
            val tvPrice = v1.b_2.a(R.id.tv_price, view) as TextView? ?: return@run
            id = R.id.tv_seven_days_free
            v1.b_2.a(R.id.tv_seven_days_free, view) as TextView? ?: return@run
            id = R.id.tv_six_months
            val tvSixMonths = v1.b_2.a(R.id.tv_six_months, view) as TextView? ?: return@run
            id = R.id.tv_watch_ads
            val tvWatchAds = v1.b_2.a(R.id.tv_watch_ads, view) as TextView? ?: return@run
            id = R.id.view_prices_border
            // There is no cast here, so any view type is accepted for this id.
            v1.b_2.a(R.id.view_prices_border, view) ?: return@run
            id = R.id.wv_paywall
            val wvPaywall = v1.b_2.a(R.id.wv_paywall, view) as WebView? ?: return@run
            // The root view must be a ScrollView, or this cast throws ClassCastException.
            return DialogSubscriptionPricesBinding(
                view as ScrollView,
                btnContinue,
                btnFreeDownload,
                btnSignIn,
                cbAgreement,
                clAgreement,
                groupDefaultPaywall,
                groupTrial,
                ivClose,
                llMonthsButtons,
                tvAgreement,
                tvAgreementHint,
                tvDiscountPrice,
                tvOneMonth,
                tvOr,
                tvPrice,
                tvSixMonths,
                tvWatchAds,
                wvPaywall
            )
        }
        // This is reached only after a lookup returned null. getResourceName gives the
        // "package:id/name" form, for example ending in id/tv_or.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
