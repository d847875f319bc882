/*
 * Gives Moxy a new EntranceOfferViewState each time the entrance offer presenter needs its view
 * state.
 */
package net.galvivik.helper.feature.subscription.experiments.entrance

import ck.EntranceOfferViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EntranceOfferPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        return EntranceOfferViewState()
    }
}
