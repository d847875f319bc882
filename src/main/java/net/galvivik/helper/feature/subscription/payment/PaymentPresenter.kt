/*
 * Drives the payment checkout screen. On first attach it combines whether Robokassa is enabled
 * with whether a trial is available, picks a plan id and sends the view a checkout URL, repeating
 * this on every new emission. onPageStarted reacts only to navigation to the return URL and looks
 * up order info by its InvId. saveSubscriptionInfoAndActivatePro saves the subscription, then the
 * order, and then reports activation. The provider and trial flags set by the combined flow are
 * read later by the purchase analytics, and all flows run in presenterScope.
 */
package net.galvivik.helper.feature.subscription.payment

import analytics.Analytics
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase
import app.subscription.OfferRepository
import payment.PaymentPageStartedOrderInfo
import payment.PaymentPageStartedShowLoading
import payment.PaymentView
import products.PricesRepository
import app.subscription2.FirestoreOrderRepository
import app.subscription2.SubscriptionRepository
import app.subscription2.TransactionRepository

class PaymentPresenter(
    val context: Context,
    private val analytics: Analytics,
    private val subscriptionRepository: SubscriptionRepository,
    private val orderRepository: FirestoreOrderRepository,
    private val transactionRepository: TransactionRepository,
    private val robokassaOrderInfoUseCase: GetRobokassaOrderInfoUseCase,
    private val offerRepository: OfferRepository,
    private val pricesRepository: PricesRepository,

    bundle: Bundle,
) : MvpPresenter<PaymentView>() {

    private val redirectFrom = bundle.getString("extra_redirect_from") ?: ""
    /**
     * If the extra is absent, 4015986 is used. It matches none of the contract-specific branches
     * below, so the plan is chosen by the provider branches.
     */
    private val contractId = bundle.getInt("extra_contract_id", 4015986)
    private val discountAvailable = bundle.getBoolean("extra_is_discount_available", false)

    /**
     * Placeholder only, because onFirstViewAttach overwrites it before any analytics event is
     * logged.
     */
    private var selectedPeriod = "six_months"

    private var promoCode: String = ""

    /**
     * Both flags hold the latest values from the combined flow and are read again when the
     * purchase is logged.
     */
    private var isRobokassa = false
    private var isTrial = true

    override fun onFirstViewAttach() {
        // Only contracts 8 and 4017630 are reported as one_month; every other contract is reported
        // as six_months.
        selectedPeriod = when (contractId) {
            8,
            4017630 -> "one_month"
            else -> "six_months"
        }
        viewState.showProgress(true)

        // combine waits until both flows have emitted once. After that, any change re-runs the
        // block, logging the open event again and resending the URL.
        combine(
            transactionRepository.observeRobokassaEnabled(),
            pricesRepository.observeTrialAvailable(),
            ::Pair
        )
            .onEach { (cIsRobokassa, cIsTrial) ->
                isRobokassa = cIsRobokassa
                isTrial = cIsTrial

                analytics.logEvent(
                    "subscription_payment_open", mapOf(
                        "redirect_from" to redirectFrom,
                        "selected_period" to selectedPeriod,
                        "is_bluesnap" to !isRobokassa
                    )
                )

                // Plan id depends on the requested contract, trial, discount and payment provider
                val currentContractId = when {
                    // Example: contract 4017630 without a discount gives 4017630 with a trial and
                    // 4017670 without one. With a discount it gives 4019052 or 4019054.
                    isTrial && contractId == 4017630 && !discountAvailable -> 4017630
                    !isTrial && contractId == 4017630 && !discountAvailable -> 4017670

                    isTrial && contractId == 4017628 && !discountAvailable -> 4017628
                    !isTrial && contractId == 4017628 && !discountAvailable -> 4017626

                    isTrial && contractId == 4017630 && discountAvailable -> 4019052
                    !isTrial && contractId == 4017630 && discountAvailable -> 4019054

                    isTrial && contractId == 4017628 && discountAvailable -> 4019056
                    !isTrial && contractId == 4017628 && discountAvailable -> 4019108

                    // Contracts 8 and 9 keep their own id whatever the trial, discount or
                    // provider.
                    contractId == 8 && !discountAvailable -> 8
                    contractId == 8 && discountAvailable -> 8
                    contractId == 9 && !discountAvailable -> 9
                    contractId == 9 && discountAvailable -> 9

                    // Any other contract on BlueSnap maps to 4015986 with a trial and 4016890
                    // without. With Robokassa it falls through to 8.
                    !isRobokassa && isTrial -> 4015986
                    !isRobokassa && !isTrial -> 4016890

                    else -> 8
                }
                val url =
                    if (isRobokassa) {
                        // The chosen plan id is formatted into the provider's URL template.
                        context.getString(R.string.checkout_robokassa_url, currentContractId)
                    } else {
                        context.getString(R.string.checkout_bluesnap_url, currentContractId)
                    }
                viewState.showCheckout(url)
            }
            .launchIn(presenterScope)
    }

    fun onPageStarted(url: String) {
        // Navigations not starting with the return URL prefix are ignored.
        if (!url.startsWith(context.getString(R.string.payment_return_url))) return
        // A missing InvId is passed on as an empty string. In onStart `this` is the flow
        // collector, so the presenter is named explicitly. In onEach a plain `this` already refers
        // to the presenter.
        robokassaOrderInfoUseCase(Uri.parse(url).getQueryParameter("InvId").orEmpty())
            .onStart { PaymentPageStartedShowLoading(this@PaymentPresenter).run() }
            .onEach { PaymentPageStartedOrderInfo(it, this).run() }
            .launchIn(presenterScope)
    }

    fun saveSubscriptionInfoAndActivatePro(subscriptionId: String, email: String) {
        // The order is saved only after the subscription save emits. mapLatest cancels an
        // unfinished order save if a newer value arrives.
        subscriptionRepository.saveSubscription(SubscriptionRepository.Params(subscriptionId, email))
            .mapLatest {
                orderRepository.saveOrder(FirestoreOrderRepository.Params(subscriptionId, email))
            }
            .catch {
                // catch sits upstream of onEach, so a failure in either save skips the success
                // steps and the flow completes with no value.
                analytics.logEvent("subscription_payment_error", emptyMap())
                viewState.showErrorMessage(context.getString(R.string.subscription_error_activate))
            }
            .onStart {
                // onStart runs before the saves begin, so the checkout is hidden first.
                viewState.hideCheckout()
                viewState.showProgress(true)
            }
            .onEach {
                analytics.logEvent(
                    "subscription_buy", mapOf(
                        "is_trial" to isTrial,
                        "redirect_from" to redirectFrom,
                        "selected_period" to selectedPeriod,
                        "is_bluesnap" to !isRobokassa
                    )
                )
                // The offer status is saved in its own coroutine, and success is shown without
                // waiting for it.
                offerRepository.saveStatus(false).launchIn(presenterScope)
                viewState.showProgress(false)
                viewState.showSubscriptionActivated(context.getString(R.string.paywall_successful_pro_version))
            }
            .launchIn(presenterScope)
    }

    override fun onDestroy() {
        analytics.logEvent("subscription_payment_close", emptyMap())
    }
}
