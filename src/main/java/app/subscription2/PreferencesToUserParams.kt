/*
 * Maps DataStore preferences to Params using SubscriptionRepository's id and email keys. A missing
 * key becomes an empty string, so neither field is null.
 */
package app.subscription2

import androidx.datastore.preferences.core.Preferences

internal object PreferencesToUserParams : (Preferences) -> UserParamsUseCase.Params {
    override fun invoke(prefs: Preferences): UserParamsUseCase.Params {
        val userId = prefs[SubscriptionRepository.idKey] ?: ""
        val email = prefs[SubscriptionRepository.emailKey] ?: ""
        return UserParamsUseCase.Params(userId, email)
    }
}
