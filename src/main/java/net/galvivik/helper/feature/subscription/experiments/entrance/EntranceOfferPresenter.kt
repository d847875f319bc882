/*
 * Marks the entrance offer as shown. The first time a view attaches, it logs an analytics event
 * and saves a true status through the repository.
 */
package net.galvivik.helper.feature.subscription.experiments.entrance

import analytics.Analytics
import ck.EntranceOfferView
import app.subscription.OfferRepository
import kotlinx.coroutines.flow.launchIn
import moxy.MvpPresenter
import moxy.presenterScope

class EntranceOfferPresenter(
    val offerRepository: OfferRepository,
    val analytics: Analytics
) : MvpPresenter<EntranceOfferView>() {

    /**
     * Moxy calls this once per presenter instance, so a view that re-attaches, for example after
     * rotation, neither logs nor saves again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        analytics.logEvent("entrance_offer_showed", emptyMap())

        // launchIn collects the returned flow in presenterScope, so the save is cancelled if the
        // presenter is destroyed first.
        offerRepository.saveStatus(true)
            .launchIn(presenterScope)
    }

}
