package app.subscription

import u0.d_2

object EntranceOfferShownReader : (d_2) -> Boolean {
    override fun invoke(preferences: d_2): Boolean {
        // Unset means the offer has not been shown yet.
        return preferences
            .b(IsNeedShowEntranceOfferUseCase.SHOWED_KEY) ?: false
    }
}
