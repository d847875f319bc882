package ml

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

private val Context.layoutStore by preferencesDataStore("files_layout")

/** The lists' display type, shared by all tabs and the search screen. */
class LayoutSettings(context: Context) {
    private val dataStore = context.applicationContext.layoutStore
    private val key = stringPreferencesKey("layout_type")

    val layoutType: Flow<LayoutType> = dataStore.data.map { p -> p[key]?.let(LayoutType::valueOf) ?: LayoutType.LINEAR }.distinctUntilChanged()

    fun saveLayoutType(type: LayoutType): Flow<Unit> = flow { emit(dataStore.edit { it[key] = type.name }.let { }) }
}
