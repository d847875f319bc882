package sources

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** True while the app has registered no file yet, so the sample files are still to be copied. */
class BadgeSource(private val dataStore: DataStore<Preferences>) {
    fun provide(): Flow<Boolean> = dataStore.data
        .map { prefs -> prefs.asMap().keys.none { it.name.startsWith("file:") } }
        .distinctUntilChanged()
}
