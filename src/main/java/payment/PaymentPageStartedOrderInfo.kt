/*
 * Applies an order lookup result to the payment screen. On success the presenter saves the
 * subscription id and email and activates pro. On error the checkout is hidden and the failure
 * string is shown.
 */
package payment

import com.example.savefromNew.R
import net.galvivik.helper.feature.subscription.payment.PaymentPresenter
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase

internal class PaymentPageStartedOrderInfo(
    private val result: GetRobokassaOrderInfoUseCase.OrderResult,
    private val presenter: PaymentPresenter
) {
    fun run() {
        when (result){

            is GetRobokassaOrderInfoUseCase.OrderResult.SuccessResult ->{
                presenter.saveSubscriptionInfoAndActivatePro(result.subscriptionId, result.email )
            }

            is GetRobokassaOrderInfoUseCase.OrderResult.ErrorResult ->{
                presenter.viewState.hideCheckout()
                presenter.viewState.showErrorMessage(presenter.context.getString(R.string.subscription_payment_fail))
            }

        }

        // Runs after either branch, turning off the loading indicator that
        // PaymentPageStartedShowLoading turned on.
        presenter.viewState.showLoading(false)
    }
}
