package app.subscription2

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.feature.subscription.SubscriptionPreferenceKeys

/** Reads a string preference, falling back to an empty string. */
internal object PreferencesStringMapper : (Preferences) -> String {
    /**
     * A missing key and a stored empty string both read as "".
     */
    override fun invoke(prefs: Preferences): String = prefs[SubscriptionPreferenceKeys.STATUS] ?: ""
}
