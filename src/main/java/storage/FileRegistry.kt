package storage

import android.os.Environment
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The app's storage root and the register of the files it created or downloaded: one "file:<path>" key each, holding its label. */
class FileRegistry(private val dataStore: DataStore<Preferences>) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun rootDir(): String = Environment.getExternalStorageDirectory().toString() + "/DownloadHelper"

    fun register(path: String, label: String) {
        scope.launch { dataStore.edit { it[key(path)] = label } }
    }

    suspend fun add(path: String) {
        dataStore.edit { it[key(path)] = it[key(path)] ?: "" }
    }

    private fun key(path: String) = stringPreferencesKey("file:$path")
}
