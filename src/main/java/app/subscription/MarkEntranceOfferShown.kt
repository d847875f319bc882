/*
 * Preferences edit that sets SHOWED_KEY to true, recording that the entrance offer has been shown.
 */
package app.subscription

import androidx.datastore.preferences.core.MutablePreferences

object MarkEntranceOfferShown : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[IsNeedShowEntranceOfferUseCase.SHOWED_KEY] = true
    }
}
