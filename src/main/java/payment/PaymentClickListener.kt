package payment

import android.view.View
import net.galvivik.helper.feature.subscription.payment.PaymentActivity

/** 0: the toolbar's back arrow; 1: OK of the "Pro activated" dialog. */
class PaymentClickListener(private val activity: PaymentActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) = if (mode == 0) activity.finish() else activity.showSuccess()
}
