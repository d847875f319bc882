package events

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import userdata.UserDataSource

/** Keeps the set that a screen sends with SaveSetEvent. */
class EventsHolder(private val dataStore: DataStore<Preferences>) {
    fun save(set: Set<String>): Flow<Unit> = flow {
        dataStore.edit { it[UserDataSource.stringSetKey] = set }
        emit(Unit)
    }
}
