package payment

import android.view.View
import net.galvivik.helper.feature.subscription.payment.PaymentActivity

/** Back is ignored while the order is being completed. */
class CompletionNavigationListener(private val isLoading: Boolean, private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isLoading) activity.finish()
    }
}
