/*
 * Two DataStore helpers. mapPreferences passes every preferences snapshot through read.
 * editPreferences returns a cold flow that writes only when collected, then emits Unit once.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

fun <T> DataStore<Preferences>.mapPreferences(read: (Preferences) -> T): Flow<T> = data.map { read(it) }

fun DataStore<Preferences>.editPreferences(write: (MutablePreferences) -> Unit): Flow<Unit> = flow {
    edit { write(it) }
    emit(Unit)
}
