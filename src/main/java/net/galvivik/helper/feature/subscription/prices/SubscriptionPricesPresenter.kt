/*
 * Drives the subscription paywall screen and reads the redirect source and the discount flag once
 * from the launch bundle. When the first view attaches, it starts collecting three flows in
 * presenterScope: region, ads unlocked and paywall HTML. Each emission updates fields or pushes
 * commands to viewState. The region flow sets isRussianRegion and contractId, which showPrices and
 * onContinueClick read later, so their output depends on the latest region emission. View
 * callbacks (setChecked, selectPeriod, showPrices, onContinueClick) then react to user input using
 * that stored state.
 */
package net.galvivik.helper.feature.subscription.prices

import ads.BannerAdManager
import analytics.Analytics
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.core.content.ContextCompat
import com.example.savefromNew.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import products.PlansRepository
import products.PricesRepository
import ui.SubscriptionPricesView
import app.subscription2.PaywallHtmlUseCase

class SubscriptionPricesPresenter(
    private val context: Context,
    bundle: Bundle,
    private val analytics: Analytics,
    private val pricesRepository: PricesRepository,
    private val plansRepository: PlansRepository,
    private val paywallRepository: PaywallHtmlUseCase,
    private val bannerAdManager: BannerAdManager
) : MvpPresenter<SubscriptionPricesView>() {

    /**
     * Each list holds two entries, read by index in showPrices: position 0 reads index 0 and any
     * other position reads index 1. The Ru lists hold integers and the others hold doubles.
     */
    private companion object {
        val regularPrices = listOf(5.99, 3.99)
        val discountPrices = listOf(2.99, 1.99)
        val regularPricesRu = listOf(399, 299)
        val discountPricesRu = listOf(199, 159)
        val oldPrices = listOf(11.99, 7.99)
        val oldPricesRu = listOf(799, 599)
    }

    /**
     * Stays false until the region flow first emits, so prices shown before that use the non-Ru
     * lists and formats.
     */
    var isRussianRegion = false
    private var isAdsUnlocked = false

    /**
     * A missing argument becomes an empty string, which matches no branch in showOffer, so no
     * offer is shown.
     */
    private val redirectFrom = bundle.getString("argument_redirect_from").orEmpty()
    private val isDiscountAvailable = bundle.getBoolean("argument_is_discount_available", false)

    /**
     * Passed to openPayment. The region flow changes it to 9, and no code sets it back, so a later
     * false emission leaves it at 9.
     */
    var contractId = 4015986

    override fun onFirstViewAttach() {
        analytics.logEvent("subscription_trial_open", emptyMap())

        // Each emission overwrites the region state and re-sends the agreement block, so the view
        // follows the latest value.
        pricesRepository.observeIsRussianRegion()
            .onEach { isRussiaFromFirebase ->
                isRussianRegion = isRussiaFromFirebase
                if (isRussianRegion) {
                    contractId = 9
                }

                if (isRussiaFromFirebase) {
                    val agreementString = context.getString(R.string.paywall_agreement)
                    // The mode-flag overload of Html.fromHtml exists only from API 24, so older
                    // devices get the raw string as unstyled spans.
                    val clickableString: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(agreementString, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        SpannedString.valueOf(agreementString)
                    }
                    viewState.setAgreement(
                        show = true,
                        clickableString = clickableString,
                        agreement = context.getString(R.string.paywall_agreement_hint)
                    )
                    // In the Russian region the continue button starts disabled with the menu
                    // background until setChecked(true) enables it.
                    setProBackground(false)
                } else {
                    viewState.setAgreement(
                        show = false,
                        clickableString = SpannedString.valueOf(""),
                        agreement = ""
                    )
                }
            }
            .launchIn(presenterScope)
        // Every emission reruns showOffer, which also queries ad availability again at that
        // moment.
        plansRepository.observeIsAdsUnlocked()
            .onEach { isAdsUnlockedFromRemoteConfig ->
                isAdsUnlocked = isAdsUnlockedFromRemoteConfig
                showOffer()
            }
            .launchIn(presenterScope)
        paywallRepository.createFlow()
            .onEach { html ->
                if (html == "default_paywall") {
                    viewState.selectSixMonths()
                } else {
                    viewState.showPaywall(html)
                }
            }
            .launchIn(presenterScope)
    }

    // The offer is chosen each time the ads-unlocked flag arrives; an unmatched redirect shows no
    // offer.
    private fun showOffer() {
        // Read once per call and passed to whichever offer branch is taken.
        val isAdAvailable = bannerAdManager.isAdAvailable()
        // These four sources show the sign-in button whatever the ads-unlocked flag is.
        if (redirectFrom == "subscription_upgrade_to_pro_click" || redirectFrom == "subscription_increase_speed_click" ||
            redirectFrom == "entrance_offer_get_discount_click" || redirectFrom == "entrance_offer_banner_click"
        ) {
            viewState.showSignInButton()
        } else if (redirectFrom == "subscription_quality_download_pro_click" && isAdsUnlocked) {
            // The lowercased action word fills the format string, so the same template serves both
            // download and convert.
            val download = context.getString(R.string.subscription_download).lowercase()
            viewState.showWatchAds(
                text = context.getString(R.string.paywall_watch_ads_and_download, download),
                isAdAvailable = isAdAvailable
            )
        } else if (redirectFrom == "subscription_quality_download_pro_click" && !isAdsUnlocked) {
            viewState.showFreeDownload(
                firstText = context.getString(R.string.paywall_free_download),
                secondText = context.getString(R.string.paywall_or_watch_ads),
                isAdAvailable = isAdAvailable
            )
        } else if (redirectFrom == "subscription_try_conversion_click" && isAdsUnlocked) {
            val convert = context.getString(R.string.subscription_convert).lowercase()
            viewState.showWatchAds(
                text = context.getString(R.string.paywall_watch_ads_and_download, convert),
                isAdAvailable = isAdAvailable
            )
        } else if (redirectFrom == "subscription_try_conversion_click" && !isAdsUnlocked) {
            viewState.showFreeDownload(
                firstText = context.getString(R.string.paywall_free_convert),
                secondText = context.getString(R.string.paywall_or_watch_ads),
                isAdAvailable = isAdAvailable
            )
        }
    }

    /**
     * Paired with the open event logged in onFirstViewAttach.
     */
    override fun onDestroy() {
        analytics.logEvent("subscription_trial_close", emptyMap())
    }


    fun setChecked(checked: Boolean) = setProBackground(checked)

    fun onContinueClick() = viewState.openPayment(contractId, redirectFrom, isDiscountAvailable)

    fun setProBackground(isEnabled: Boolean) {
        // Enabled maps to background_pro and disabled to background_menu, with the flag passed
        // alongside.
        val backgroundColorRes = if (isEnabled) R.color.background_pro else R.color.background_menu
        viewState.setButtonEnabledAndColors(backgroundColorRes, isEnabled)
    }

    fun selectPeriod(v: View) {
        val fromColorRes: Int
        val fromColor: Int
        val toColorRes: Int
        val toColor: Int

        // The one-month id highlights the "from" side, and any other view id highlights the "to"
        // side; the two color pairs are swapped.
        if (v.id == R.id.tv_one_month) {
            fromColorRes = R.color.primary
            fromColor = ContextCompat.getColor(context, R.color.background_primary)
            toColorRes = android.R.color.transparent
            toColor = ContextCompat.getColor(context, R.color.text_secondary)
        } else {
            fromColorRes = android.R.color.transparent
            fromColor = ContextCompat.getColor(context, R.color.text_secondary)
            toColorRes = R.color.primary
            toColor = ContextCompat.getColor(context, R.color.background_primary)
        }

        viewState.setMonthsColors(fromColorRes, fromColor, toColorRes, toColor)
    }

    /**
     * Only position 0 picks the first plan; any other value, including negative ones, picks the
     * second.
     */
    fun showPrices(position: Int) {
        // Formats each price with the string matching the region and the discount state
        fun <T> List<T>.mapPrices(): Array<String> = map { number ->
            val stringRes = when {
                isRussianRegion && isDiscountAvailable -> R.string.paywall_price_off_ru
                isRussianRegion -> R.string.paywall_price_ru
                isDiscountAvailable -> R.string.paywall_price_off
                else -> R.string.paywall_price
            }
            context.getString(stringRes, number)
        }.toTypedArray()

        // Example: outside Russia with a discount, newPrices is [2.99, 1.99], so position 1 shows
        // 1.99 beside the old price 7.99.
        var newPrices: List<Number> = if (isRussianRegion) regularPricesRu else regularPrices
        if (isDiscountAvailable && !isRussianRegion) {
            newPrices = discountPrices
        } else if (isDiscountAvailable && isRussianRegion) {
            newPrices = discountPricesRu
        }

        // The old price ignores the discount flag but is formatted with the same string as the new
        // price.
        val oldPrice: List<Number> = if (isRussianRegion) oldPricesRu else oldPrices

        val selectedScreenOldPrice: String
        val selectedScreenPrice: String

        if (position == 0) {
            // Both whole lists are formatted on every call, even though one element of each is
            // used.
            selectedScreenOldPrice = oldPrice.mapPrices()[0]
            selectedScreenPrice = newPrices.mapPrices()[0]
        } else {
            selectedScreenOldPrice = oldPrice.mapPrices()[1]
            selectedScreenPrice = newPrices.mapPrices()[1]
        }

        // The region flag is also sent so the view can lay out the prices by region.
        viewState.showPrices(
            selectedScreenOldPrice = selectedScreenOldPrice,
            selectedScreenPrice = selectedScreenPrice,
            isRussianRegion = isRussianRegion
        )
    }
}
