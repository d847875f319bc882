/*
 * Writes the chosen sort type's name under the sort_type key, which SortStateFlow reads back.
 */
package sorting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sort.SortType

/** Saves the chosen sort type in the app's preferences. */
class SortSettings(private val dataStore: DataStore<Preferences>) {

    /**
     * The flow is cold: nothing is written until it is collected, and the type is emitted only
     * after the edit finishes.
     */
    fun saveSortType(type: SortType): Flow<SortType> = flow {
        dataStore.edit { it[KEY] = type.name }
        emit(type)
    }

    companion object {
        val KEY = stringPreferencesKey("sort_type")
    }
}
