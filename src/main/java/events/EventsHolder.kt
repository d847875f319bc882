/*
 * Stores a string set under one DataStore preferences key.
 */
package events

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Keeps the set that a screen sends with SaveSetEvent. */
class EventsHolder(private val dataStore: DataStore<Preferences>) {
    /**
     * The flow is cold: the write happens on each collection, and Unit is emitted only after edit
     * finishes.
     */
    fun save(set: Set<String>): Flow<Unit> = flow {
        dataStore.edit { it[KEY] = set }
        emit(Unit)
    }

    companion object {
        val KEY = stringSetPreferencesKey("saved_set")
    }
}
