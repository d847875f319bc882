/*
 * Reads two flags through UserDataSource. HTML_PAYWALL is expected to start false and CLOUDS true,
 * and an edit of the shared DataStore under the key "CLOUDS" must reach a collector that is
 * already open. The collector runs on Dispatchers.IO and forwards each value into an unlimited
 * channel, so sends never suspend. The test thread reads each value with a timeout.
 */
package userdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDataSourceTest {

    @Test
    fun flagsReadTheirDefaultsAndChangesReachCollectors() = runBlocking {
        val source = GlobalContext.get().get<UserDataSource>()
        val store = GlobalContext.get().get<DataStore<Preferences>>()
        assertFalse(source.provideData(UserDataType.HTML_PAYWALL).first())

        val seen = Channel<Boolean>(Channel.UNLIMITED)
        // Collection of this flow does not end on its own, so it runs in a child coroutine. The
        // child is cancelled at the end, because runBlocking waits for its children before
        // returning.
        val job = launch(Dispatchers.IO) { source.provideData(UserDataType.CLOUDS).collect { seen.send(it) } }
        // The first value the collector sees is the CLOUDS default, true.
        assertTrue(withTimeout(5000) { seen.receive() })
        store.edit { it[booleanPreferencesKey("CLOUDS")] = false }
        // The edit reaching the collector as false shows that the source reads this same
        // preferences key.
        assertFalse(withTimeout(5000) { seen.receive() })
        job.cancel()
    }
}
