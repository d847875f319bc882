/*
 * Routes a paywall click to the dialog or its presenter by the mode fixed at construction, so each
 * listener instance serves one button.
 */
package app.subscription.prices

import android.view.View
import com.example.savefromNew.R

/** The paywall's buttons: 0 sign in, 1 continue, 2 close, 3/4 the periods, 5 the agreement, 6/7 the free offers. */
internal class PricesClickListener(private val dialog: SubscriptionPricesDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = dialog.presenter
        // Any mode not listed below, including 2, 6 and 7, falls through to close the dialog.
        when (mode) {
            0 -> dialog.showSignInDialog()
            1 -> presenter.onContinueClick()
            // The contract id is set first, then the tapped view is marked selected, then prices
            // are shown with 0.
            3 -> {
                presenter.contractId = if (presenter.isRussianRegion) 8 else 4_017_630
                presenter.selectPeriod(v)
                presenter.showPrices(0)
            }
            4 -> dialog.selectSixMonths()
            5 -> dialog.showRobokassaAgreement(dialog.getString(R.string.paywall_robokassa_agreement))
            else -> dialog.close()
        }
    }
}
