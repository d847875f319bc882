package userdata

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Each flag is the value stored under its name, else its local default. */
class UserDataSource(private val context: Context, private val dataStore: DataStore<Preferences>) {

    fun provideData(type: UserDataType): Flow<Boolean> = dataStore.data
        .map { it[booleanPreferencesKey(type.name)] ?: context.resources.getBoolean(type.default) }
        .distinctUntilChanged()

    /** Whether a one-time screen (tutorial, tooltip) was seen: its name is kept in the string set. */
    fun isSeen(name: String): Flow<Boolean> = dataStore.data.map { name in it[stringSetKey].orEmpty() }

    suspend fun setSeen(name: String) {
        dataStore.edit { it[stringSetKey] = it[stringSetKey].orEmpty() + name }
    }

    companion object {
        val stringSetKey = stringSetPreferencesKey("user_data_strings")
    }
}
