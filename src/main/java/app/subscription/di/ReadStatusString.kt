/*
 * Reads the stored subscription status string; an absent key gives an empty string, which
 * SubscriptionStatusFlow maps to INACTIVE.
 */
package app.subscription.di

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.feature.subscription.SubscriptionPreferenceKeys

@Suppress("FunctionName")
internal val ReadStatusString: (Preferences) -> String = { it[SubscriptionPreferenceKeys.STATUS] ?: "" }
