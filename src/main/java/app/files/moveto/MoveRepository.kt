package app.files.moveto

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import storage.FileRegistry

/** The download folder, stored in the app's preferences; the storage root until one is chosen. */
class MoveRepository(private val dataStore: DataStore<Preferences>, private val fileRegistry: FileRegistry) {

    fun move(path: String): Flow<Unit> = flow { emit(dataStore.edit { it[KEY] = path }.let { }) }

    /** Emits again only when the folder changes, not on every other write to the preferences. */
    fun downloadPath(): Flow<String> = dataStore.data.map { it[KEY] ?: fileRegistry.rootDir() }.distinctUntilChanged()

    private companion object {
        val KEY = stringPreferencesKey("download_path")
    }
}
