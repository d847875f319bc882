/*
 * Holds the views of the subscription prices dialog, all passed in ready-made, with a ScrollView
 * as root.
 */
package databinding

import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

class DialogSubscriptionPricesBinding(
    private val rootView: ScrollView,
    @JvmField val btnContinue: Button,
    @JvmField val btnFreeDownload: Button,
    @JvmField val btnSignIn: MaterialButton,
    @JvmField val cbAgreement: CheckBox,
    @JvmField val clAgreement: ConstraintLayout,
    @JvmField val groupDefaultPaywall: Group,
    @JvmField val groupTrial: Group,
    @JvmField val ivClose: ImageView,
    @JvmField val llMonthsButtons: LinearLayout,
    @JvmField val tvAgreement: TextView,
    @JvmField val tvAgreementHint: TextView,
    @JvmField val tvDiscountPrice: TextView,
    @JvmField val tvOneMonth: TextView,
    @JvmField val tvOr: TextView,
    @JvmField val tvPrice: TextView,
    @JvmField val tvSixMonths: TextView,
    @JvmField val tvWatchAds: TextView,
    @JvmField val wvPaywall: WebView,
) : ViewBinding {
    /**
     * Narrows the root type to ScrollView for callers.
     */
    override fun getRoot(): ScrollView = rootView
}
