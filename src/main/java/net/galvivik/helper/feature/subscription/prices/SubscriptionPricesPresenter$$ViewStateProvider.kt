/*
 * Supplies the Moxy view state object, a new SubscriptionPricesViewState, that the subscription
 * prices presenter sends its view commands through.
 */
package net.galvivik.helper.feature.subscription.prices

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.SubscriptionPricesViewState

class `SubscriptionPricesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SubscriptionPricesViewState()
    }
}
