/*
 * Hand-written view binding for the payment screen. Each view is looked up once at construction
 * with requireViewById, which throws if an id is missing from the layout.
 */
package bk

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R
import com.google.android.material.appbar.MaterialToolbar

class ActivityPaymentBinding(private val rootView: View) : ViewBinding {
    val toolbar: MaterialToolbar = rootView.requireViewById(R.id.toolbar)
    val wvCheckout: WebView = rootView.requireViewById(R.id.wv_checkout)
    val pbLoading: ProgressBar = rootView.requireViewById(R.id.pb_loading)
    val llPaymentCompleting: LinearLayout = rootView.requireViewById(R.id.ll_payment_completing)

    override fun getRoot() = rootView

    companion object {
        /**
         * Wraps a view that is already inflated and does no inflating itself.
         */
        fun bind(view: View) = ActivityPaymentBinding(view)
    }
}
