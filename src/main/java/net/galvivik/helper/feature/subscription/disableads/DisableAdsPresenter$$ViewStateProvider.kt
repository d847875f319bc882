/*
 * Supplies a new SubscriptionDialogViewState whenever Moxy needs a view state for the disable-ads
 * presenter.
 */
package net.galvivik.helper.feature.subscription.disableads

import subscriptiondialog.SubscriptionDialogViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DisableAdsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        return SubscriptionDialogViewState()
    }
}
