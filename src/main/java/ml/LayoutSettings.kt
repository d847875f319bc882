/*
 * Stores the layout type as its enum name in the preferences DataStore and exposes it as a flow.
 */
package ml

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The lists' display type, shared by all tabs and the search screen. */
class LayoutSettings(private val dataStore: DataStore<Preferences>) {
    private val key = stringPreferencesKey("files_layout_type")

    /**
     * LINEAR when nothing is saved; distinctUntilChanged hides edits to other preference keys, and
     * a stored name that is not a LayoutType makes valueOf throw inside the flow.
     */
    val layoutType: Flow<LayoutType> = dataStore.data.map { p -> p[key]?.let(LayoutType::valueOf) ?: LayoutType.LINEAR }.distinctUntilChanged()

    /**
     * Cold: nothing is written until the returned flow is collected, which then emits Unit once.
     */
    fun saveLayoutType(type: LayoutType): Flow<Unit> = flow { emit(dataStore.edit { it[key] = type.name }.let { }) }
}
