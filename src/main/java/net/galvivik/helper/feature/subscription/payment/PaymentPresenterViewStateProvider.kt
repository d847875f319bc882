/*
 * Gives Moxy a new PaymentViewState whenever a view state is requested for PaymentPresenter.
 */
package net.galvivik.helper.feature.subscription.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import payment.PaymentViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState()
}
