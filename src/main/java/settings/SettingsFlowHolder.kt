/*
 * Turns each DataStore preferences emission into text through StringSetFormatter, so collectors
 * get the sorted string set or an empty string.
 */
package settings

import app.files.BaseFlowViewModel
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsFlowHolder(
    private val source: DataStore<Preferences>
) : BaseFlowViewModel<Unit, String>() {

    override fun sourceFactory(): () -> Flow<String> = {
        source.data.map(StringSetFormatter)
    }
}
