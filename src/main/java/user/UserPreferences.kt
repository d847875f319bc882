package user

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keeps the parameters that the app was started with from a link or a notification. */
class UserPreferences(private val dataStore: DataStore<Preferences>) {
    suspend fun save(params: Map<String, String>) {
        dataStore.edit { prefs -> params.forEach { (k, v) -> prefs[stringPreferencesKey("start_$k")] = v } }
    }
}
