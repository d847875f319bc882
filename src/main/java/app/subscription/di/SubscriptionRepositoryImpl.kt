/*
 * Exposes the subscription status as a flow driven by a boolean user-data flag for SUBSCRIPTION.
 * Each flag value either switches to mapping the stored status string or emits NONE.
 */
package app.subscription.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import userdata.UserDataSource
import userdata.UserDataType
import net.galvivik.helper.feature.subscription.Subscription
import net.galvivik.helper.feature.subscription.SubscriptionStatus

class SubscriptionRepositoryImpl(
    private val api: UserDataSource,
    private val preferences: DataStore<Preferences>
) : Subscription {
    // The stored status is read only while the subscription flag is on; otherwise the status is NONE.
    override val status: Flow<SubscriptionStatus>
        get() = api.provideData(UserDataType.SUBSCRIPTION)
            .transformLatest { subscription ->
                if (subscription) {
                    // transformLatest cancels this preferences collection as soon as a new flag
                    // value arrives. A switch to false therefore stops stored statuses at once and
                    // emits NONE.
                    emitAll(SubscriptionStatusFlow(preferences.data.map { ReadStatusString(it) }))
                } else {
                    emit(SubscriptionStatus.NONE)
                }
            }
            .flowOn(Dispatchers.IO)
}
