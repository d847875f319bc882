/*
 * Registers a path under the registry's storage root with a label, then reads the shared DataStore
 * back. It expects exactly one entry under that root, keyed by the path with a "file:" prefix and
 * mapped to the label. withTimeout bounds the wait for a non-empty snapshot, so a write that never
 * lands fails the test instead of hanging it.
 */
package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileRegistryTest {

    @Test
    fun registeredPathIsListedUnderTheStorageRoot() = runBlocking {
        val registry = GlobalContext.get().get<FileRegistry>()
        val store = GlobalContext.get().get<DataStore<Preferences>>()
        val path = File(registry.rootDir(), "Sample Files/clip.mp4").path
        registry.register(path, "sample")

        val listed = withTimeout(5000) {
            // first skips any empty snapshot emitted before the write. Keys outside the root are
            // then filtered out and the prefix removed, so "file:<root>/Sample Files/clip.mp4"
            // becomes the registered path.
            store.data.first { it.asMap().isNotEmpty() }.asMap()
                .filterKeys { it.name.startsWith("file:" + registry.rootDir() + "/") }
                .mapKeys { it.key.name.removePrefix("file:") }
        }
        assertEquals(mapOf(path to "sample"), listed)
    }
}
