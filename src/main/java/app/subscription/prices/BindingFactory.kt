/*
 * Builds a DialogSubscriptionPricesBinding by hand from a fragment's existing view. Children are
 * looked up by id in a fixed order inside a run block, and the first lookup that yields null
 * leaves the block. Only a complete set of lookups returns a binding; otherwise a
 * NullPointerException naming the last id tried is thrown. SubscriptionPricesDialog hands it to
 * its view-binding delegate, so calls must happen while the fragment view exists.
 */
package app.subscription.prices

import android.view.View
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
import androidx.viewbinding.ViewBindings
import com.example.savefromNew.R
import com.google.android.material.button.MaterialButton
import databinding.DialogSubscriptionPricesBinding

class BindingFactory : (Fragment) -> DialogSubscriptionPricesBinding {
    override fun invoke(fragment: Fragment): DialogSubscriptionPricesBinding {
        // requireView throws IllegalStateException if the fragment has no view yet, or no longer
        // has one.
        val view = fragment.requireView()
        // id of the view looked up last, reported when it is missing
        var id = R.id.btn_continue
        // Each `?: return@run` jumps to the throw below with id already set to the failing lookup.
        // If btn_sign_in is missing, for example, id was set to R.id.btn_sign_in just before, so
        // the message names btn_sign_in.
        run {
            // The nullable cast only turns an absent view into null. A view of a different class
            // throws ClassCastException instead of the missing-view error.
            val btnContinue = ViewBindings.findChildViewById<View>(view, R.id.btn_continue) as Button? ?: return@run
            id = R.id.btn_free_download
            val btnFreeDownload = ViewBindings.findChildViewById<View>(view, R.id.btn_free_download) as Button? ?: return@run
            id = R.id.btn_sign_in
            val btnSignIn = ViewBindings.findChildViewById<View>(view, R.id.btn_sign_in) as MaterialButton? ?: return@run
            id = R.id.cb_agreement
            val cbAgreement = ViewBindings.findChildViewById<View>(view, R.id.cb_agreement) as CheckBox? ?: return@run
            id = R.id.cl_agreement
            val clAgreement = ViewBindings.findChildViewById<View>(view, R.id.cl_agreement) as ConstraintLayout? ?: return@run
            id = R.id.cl_prices
            // cl_prices is looked up only to require that it exists; the result is not kept. The
            // same holds for iv_seven_days_free, ll_subscription_info, tv_header_pro,
            // tv_one_price_period, tv_seven_days_free and view_prices_border.
            ViewBindings.findChildViewById<View>(view, R.id.cl_prices) as ConstraintLayout? ?: return@run
            id = R.id.group_default_paywall
            val groupDefaultPaywall = ViewBindings.findChildViewById<View>(view, R.id.group_default_paywall) as Group? ?: return@run
            id = R.id.group_trial
            val groupTrial = ViewBindings.findChildViewById<View>(view, R.id.group_trial) as Group? ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<View>(view, R.id.iv_close) as ImageView? ?: return@run
            id = R.id.iv_seven_days_free
            ViewBindings.findChildViewById<View>(view, R.id.iv_seven_days_free) as ImageView? ?: return@run
            id = R.id.ll_months_buttons
            val llMonthsButtons = ViewBindings.findChildViewById<View>(view, R.id.ll_months_buttons) as LinearLayout? ?: return@run
            id = R.id.ll_subscription_info
            ViewBindings.findChildViewById<View>(view, R.id.ll_subscription_info) as LinearLayout? ?: return@run
            id = R.id.tv_agreement
            val tvAgreement = ViewBindings.findChildViewById<View>(view, R.id.tv_agreement) as TextView? ?: return@run
            id = R.id.tv_agreement_hint
            val tvAgreementHint = ViewBindings.findChildViewById<View>(view, R.id.tv_agreement_hint) as TextView? ?: return@run
            id = R.id.tv_discount_price
            val tvDiscountPrice = ViewBindings.findChildViewById<View>(view, R.id.tv_discount_price) as TextView? ?: return@run
            id = R.id.tv_header_pro
            ViewBindings.findChildViewById<View>(view, R.id.tv_header_pro) as TextView? ?: return@run
            id = R.id.tv_one_month
            val tvOneMonth = ViewBindings.findChildViewById<View>(view, R.id.tv_one_month) as TextView? ?: return@run
            id = R.id.tv_one_price_period
            ViewBindings.findChildViewById<View>(view, R.id.tv_one_price_period) as TextView? ?: return@run
            id = R.id.tv_or
            val tvOr = ViewBindings.findChildViewById<View>(view, R.id.tv_or) as TextView? ?: return@run
            id = R.id.tv_price
            val tvPrice = ViewBindings.findChildViewById<View>(view, R.id.tv_price) as TextView? ?: return@run
            id = R.id.tv_seven_days_free
            ViewBindings.findChildViewById<View>(view, R.id.tv_seven_days_free) as TextView? ?: return@run
            id = R.id.tv_six_months
            val tvSixMonths = ViewBindings.findChildViewById<View>(view, R.id.tv_six_months) as TextView? ?: return@run
            id = R.id.tv_watch_ads
            val tvWatchAds = ViewBindings.findChildViewById<View>(view, R.id.tv_watch_ads) as TextView? ?: return@run
            id = R.id.view_prices_border
            // No cast here, so a view of any class satisfies this check.
            ViewBindings.findChildViewById<View>(view, R.id.view_prices_border) ?: return@run
            id = R.id.wv_paywall
            val wvPaywall = ViewBindings.findChildViewById<View>(view, R.id.wv_paywall) as WebView? ?: return@run
            // Arguments are positional and must follow the binding constructor's order. The root
            // cast throws ClassCastException if the layout root is not a ScrollView.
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
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry form, such as "pkg:id/tv_price".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
