/*
 * Moxy view for the subscription prices screen. Prices, agreement, colours, button state, paywall
 * HTML, watch-ads text, the sign-in button and free download are AddToEndSingle, so the latest
 * call of each is kept for a view that attaches again. Payment, closing, the sign-in dialog, the
 * six-month selection and the robokassa agreement are OneExecution.
 */
package ui

import android.text.Spanned
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SubscriptionPricesView : MvpView {
    @OneExecution fun openPayment(contractId: Int, redirectFrom: String, isDiscountsAvailable: Boolean)
    @OneExecution fun close()
    @OneExecution fun showSignInDialog()
    @AddToEndSingle fun showPrices(selectedScreenOldPrice: String, selectedScreenPrice: String, isRussianRegion: Boolean)
    @AddToEndSingle fun setAgreement(show: Boolean, clickableString: Spanned, agreement: String)
    @AddToEndSingle fun setMonthsColors(fromColorRes: Int, fromColor: Int, toColorRes: Int, toColor: Int)
    @AddToEndSingle fun setButtonEnabledAndColors(color: Int, isEnabled: Boolean)
    @AddToEndSingle fun showPaywall(html: String)
    @OneExecution fun selectSixMonths()
    @OneExecution fun showRobokassaAgreement(text: String)
    @AddToEndSingle fun showWatchAds(text: String, isAdAvailable: Boolean)
    @AddToEndSingle fun showSignInButton()
    @AddToEndSingle fun showFreeDownload(firstText: String, secondText: String, isAdAvailable: Boolean)
}
