/*
 * Streams whether the timer banner is on its first launch, with a missing key read as true. Each
 * true value triggers FirstLaunchTimerBannerFlow, which stores false, so later reads of the key
 * return false.
 */
package app.subscription

import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class IsFirstLaunchTimerBannerUseCase(
    val preferences: DataStore<Preferences>
) : BaseFlowViewModel<Unit, Boolean>() {

    val flowFactory = object : () -> Flow<Boolean> {
        override fun invoke(
        ): Flow<Boolean> {
            val source = preferences
                .mapPreferences(FirstLaunchReader)
            // onEach finishes the write before passing the value on, so the true still reaches
            // collectors.
            return source.onEach(
                FirstLaunchTimerBannerFlow(this@IsFirstLaunchTimerBannerUseCase)::invoke
            )
        }
    }

    override fun sourceFactory(): () -> Flow<Boolean> = flowFactory

    companion object {
        val FIRST_LAUNCH_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("key_is_first_launch_timer_banner")
    }
}
