package userdata

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserDataSourceTest {

    @Test
    fun flagsReadTheirDefaultsAndChangesReachCollectors() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(context.filesDir, "flags.preferences_pb")
        }
        val source = UserDataSource(context, store)
        assertFalse(source.provideData(UserDataType.HTML_PAYWALL).first())

        val seen = Channel<Boolean>(Channel.UNLIMITED)
        val job = launch(Dispatchers.IO) { source.provideData(UserDataType.CLOUDS).collect { seen.send(it) } }
        assertTrue(withTimeout(5000) { seen.receive() })
        store.edit { it[booleanPreferencesKey("CLOUDS")] = false }
        assertFalse(withTimeout(5000) { seen.receive() })
        job.cancel()
    }
}
