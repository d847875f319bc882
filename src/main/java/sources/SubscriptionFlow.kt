/*
 * Counts the files registered in preferences for each media type.
 */
package sources

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.files.Outcome
import app.util.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.MediaType

/** Per media type, the count of files the app registered (Initial when there are none). */
class SubscriptionFlow(private val dataStore: DataStore<Preferences>) {
    fun provide(): Flow<Map<MediaType, Outcome>> = dataStore.data.map { prefs ->
        val exts = prefs.asMap().keys.map { it.name }.filter { it.startsWith("file:") }.map { FileUtils.getFileExtension(it) }
        mapOf(
            MediaType.VIDEO to exts.count(FileUtils::isVideo),
            MediaType.AUDIO to exts.count(FileUtils::isAudio),
            MediaType.IMAGE to exts.count(FileUtils::isImage)
        ).mapValues { if (it.value == 0) Outcome.Initial else Outcome.Success(it.value) }
    }
}
