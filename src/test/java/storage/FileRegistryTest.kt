package storage

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileRegistryTest {

    @Test
    fun registeredPathIsListedUnderTheStorageRoot() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(context.filesDir, "registry.preferences_pb")
        }
        val registry = FileRegistry(store)
        val path = File(registry.rootDir(), "Sample Files/clip.mp4").path
        registry.register(path, "sample")

        val listed = withTimeout(5000) {
            store.data.first { it.asMap().isNotEmpty() }.asMap()
                .filterKeys { it.name.startsWith("file:" + registry.rootDir() + "/") }
                .mapKeys { it.key.name.removePrefix("file:") }
        }
        assertEquals(mapOf(path to "sample"), listed)
    }
}
