/*
 * Exposes the stored user id and email as a flow of Params by mapping the preferences DataStore
 * through PreferencesToUserParams.
 */
package app.subscription2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.prefs.mapPreferences
import app.files.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow

class UserParamsUseCase(
    private val dataStore: DataStore<Preferences>,
) : BaseFlowViewModel<Unit, UserParamsUseCase.Params>() {
    override fun sourceFactory(): () -> Flow<Params> = {
        dataStore.mapPreferences(PreferencesToUserParams)
    }

    data class Params(
        val id: String,
        val email: String,
    )
}
