/*
 * Decides whether to show the entrance offer from the user-data access flag and the stored shown
 * flag. A true decision goes through EntranceOfferFlowMapper, which emits true and then marks the
 * offer shown.
 */
package app.subscription

import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import userdata.UserDataSource
import userdata.UserDataType
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class IsNeedShowEntranceOfferUseCase(
    val userDataSource: UserDataSource,
    val preferences: DataStore<Preferences>
) : BaseFlowViewModel<Unit, Boolean>() {

    val flowFactory = object : () -> Flow<Boolean> {
        override fun invoke(
        ): Flow<Boolean> {
            val hasAccess = userDataSource
                .provideData(UserDataType.ENTRANCE_OFFER)
            val showed = preferences
                .mapPreferences(EntranceOfferShownReader)
            // Example: access true and shown false give true, while access true and shown true
            // give false, as does any case without access.
            val needShow = combine(hasAccess, showed, EntranceOfferNeedCombiner)
            // flatMapLatest cancels the mapper flow of an earlier decision once combine emits a
            // new one.
            return needShow.flatMapLatest(EntranceOfferFlowMapper(this@IsNeedShowEntranceOfferUseCase)::map)
        }
    }

    override fun sourceFactory(): () -> Flow<Boolean> = flowFactory

    companion object {
        val SHOWED_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("key_showed_entrance_offer")
    }
}
