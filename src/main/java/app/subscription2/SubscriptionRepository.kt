/*
 * Stores a subscription id and its e-mail as two string preferences through the app's
 * editPreferences helper, and exposes the write as a Flow<Unit>.
 */
package app.subscription2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefs.editPreferences
import kotlinx.coroutines.flow.Flow

/** Keeps the subscription (invoice) id and the e-mail it was bought with. */
class SubscriptionRepository(private val preferences: DataStore<Preferences>) {

    /**
     * Both keys are written in the same edit block, and existing values are overwritten.
     */
    fun saveSubscription(params: Params): Flow<Unit> = preferences.editPreferences {
        it[idKey] = params.id
        it[emailKey] = params.email
    }

    data class Params(val id: String, val email: String)

    companion object {
        /**
         * The stored key names must stay fixed, because data already saved under the old names
         * would no longer be found.
         */
        val idKey = stringPreferencesKey("key_subscription_id")
        val emailKey = stringPreferencesKey("key_subscription_email")
    }
}
