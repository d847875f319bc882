package settings

import app.files.BaseFlowViewModel
import androidx.datastore.core.DataStore as i_2
import androidx.datastore.preferences.core.Preferences as d_2
import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.map

class SettingsFlowHolder(
    private val source: i_2<d_2>
) : BaseFlowViewModel<Unit, String>() {

    /**
     * Returns a factory, so each call builds a new mapped flow.
     */
    override fun sourceFactory(): () -> f_2<String> = {
        source.data.map(StringSetFormatter)
    }
}
