package sources

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The link that replaces the main screen at start; empty for a normal start. */
class SettingsSource(private val dataStore: DataStore<Preferences>) {
    fun provide(): Flow<String> = dataStore.data.map { it[KEY] ?: "" }

    companion object {
        val KEY = stringPreferencesKey("start_link")
    }
}
