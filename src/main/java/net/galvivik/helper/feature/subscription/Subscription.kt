/*
 * Subscription state as a flow of NONE, ACTIVE or INACTIVE, plus a DataStore string key for it.
 */
package net.galvivik.helper.feature.subscription

import kotlinx.coroutines.flow.Flow

interface Subscription {
    val status: Flow<SubscriptionStatus>
}

enum class SubscriptionStatus { NONE, ACTIVE, INACTIVE }

object SubscriptionPreferenceKeys {
    val STATUS = androidx.datastore.preferences.core.stringPreferencesKey("key_subscription_status")
}
