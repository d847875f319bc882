package app.subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.prefs.editPreferences
import kotlinx.coroutines.flow.Flow

/** Turns the timer (discount) banner on, starting its time, or off. */
class OfferRepository(private val preferences: DataStore<Preferences>) {
    fun saveStatus(enabled: Boolean): Flow<Unit> = preferences.editPreferences {
        SetTimerBannerEnabled(enabled)(it)
        if (enabled) it[GetStateTimerBannerUseCase.KEY_STARTED_TIME] = System.currentTimeMillis()
    }
}
