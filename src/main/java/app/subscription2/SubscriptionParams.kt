/*
 * Preference-edit action that writes the given status string under the shared STATUS key,
 * replacing any earlier value.
 */
package app.subscription2

import androidx.datastore.preferences.core.MutablePreferences
import net.galvivik.helper.feature.subscription.SubscriptionPreferenceKeys

class SubscriptionParams(private val status: String) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[SubscriptionPreferenceKeys.STATUS] = status
    }
}
