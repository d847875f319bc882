package app.subscription

import u0.a_2

object MarkEntranceOfferShown : (a_2) -> Unit {
    override fun invoke(preferences: a_2) {
        // Once set, EntranceOfferNeedCombiner yields false on later reads.
        preferences
            .d(IsNeedShowEntranceOfferUseCase.SHOWED_KEY, true)
    }
}
