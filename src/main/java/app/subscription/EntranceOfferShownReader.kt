/*
 * Reads whether the entrance offer was shown, treating a missing key as not shown (false).
 */
package app.subscription

import androidx.datastore.preferences.core.Preferences

object EntranceOfferShownReader : (Preferences) -> Boolean {
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[IsNeedShowEntranceOfferUseCase.SHOWED_KEY] ?: false
    }
}
