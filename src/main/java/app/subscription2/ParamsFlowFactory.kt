/*
 * For each String key, wraps it in SubscriptionParams and returns the flow editPreferences gives
 * for that DataStore. The field named context holds the DataStore, not an Android Context.
 */
package app.subscription2

import app.files.BaseFlowViewModel
import app.prefs.editPreferences
import kotlinx.coroutines.flow.Flow

class ParamsFlowFactory(private val context: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) : BaseFlowViewModel<String, Unit>() {
    override fun keyedSourceFactory(): (String) -> Flow<Unit> = { params ->
        context.editPreferences(SubscriptionParams(params))
    }
}
