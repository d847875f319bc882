/*
 * Moxy view state for SubscriptionPricesView that routes each call through BaseViewState's once or
 * single helper, using the method name as tag.
 */
package ui

import android.text.Spanned
import base.BaseViewState

class SubscriptionPricesViewState : BaseViewState<SubscriptionPricesView>(), SubscriptionPricesView {
    /**
     * openPayment goes through once, as do close, showSignInDialog, selectSixMonths and
     * showRobokassaAgreement, which are all the methods annotated OneExecution in the view.
     */
    override fun openPayment(contractId: Int, redirectFrom: String, isDiscountsAvailable: Boolean) =
        once("openPayment") { it.openPayment(contractId, redirectFrom, isDiscountsAvailable) }
    override fun close() = once("close") { it.close() }
    override fun showSignInDialog() = once("showSignInDialog") { it.showSignInDialog() }
    /**
     * showPrices goes through single, as does every other method annotated AddToEndSingle in the
     * view; a new method should follow the same pairing and use its own name as tag.
     */
    override fun showPrices(selectedScreenOldPrice: String, selectedScreenPrice: String, isRussianRegion: Boolean) =
        single("showPrices") { it.showPrices(selectedScreenOldPrice, selectedScreenPrice, isRussianRegion) }
    override fun setAgreement(show: Boolean, clickableString: Spanned, agreement: String) =
        single("setAgreement") { it.setAgreement(show, clickableString, agreement) }
    override fun setMonthsColors(fromColorRes: Int, fromColor: Int, toColorRes: Int, toColor: Int) =
        single("setMonthsColors") { it.setMonthsColors(fromColorRes, fromColor, toColorRes, toColor) }
    override fun setButtonEnabledAndColors(color: Int, isEnabled: Boolean) =
        single("setButtonEnabledAndColors") { it.setButtonEnabledAndColors(color, isEnabled) }
    /**
     * The paywall HTML string is passed on as given, with no parsing here.
     */
    override fun showPaywall(html: String) = single("showPaywall") { it.showPaywall(html) }
    override fun selectSixMonths() = once("selectSixMonths") { it.selectSixMonths() }
    override fun showRobokassaAgreement(text: String) = once("showRobokassaAgreement") { it.showRobokassaAgreement(text) }
    override fun showWatchAds(text: String, isAdAvailable: Boolean) = single("showWatchAds") { it.showWatchAds(text, isAdAvailable) }
    /**
     * showSignInButton takes no arguments, so its command carries only the tag.
     */
    override fun showSignInButton() = single("showSignInButton") { it.showSignInButton() }
    override fun showFreeDownload(firstText: String, secondText: String, isAdAvailable: Boolean) =
        single("showFreeDownload") { it.showFreeDownload(firstText, secondText, isAdAvailable) }
}
