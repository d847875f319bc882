/*
 * Exposes MediaStore as flows of FileItem lists. files picks the content URI for a media type and
 * re-queries it each time observeChangesFlow emits. Queries run on the IO dispatcher, newest
 * modification first.
 */
package app.mediaobserver

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.datastore.preferences.core.stringPreferencesKey
import app.files.FileItem
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The device's media files as MediaStore lists them, re-read on every change of the type's tables. */
class FileSource(context: Context) {
    enum class MediaType { Audio, Images, Video, All }

    val resolver: ContentResolver = context.contentResolver

    fun files(type: MediaType): Flow<List<FileItem>> = observeChangesFlow(type).map {
        when (type) {
            MediaType.Audio -> query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
            MediaType.Images -> query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            MediaType.Video -> query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            MediaType.All -> query(MediaStore.Files.getContentUri("external"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A null cursor from resolver.query becomes an empty list, and use closes the cursor once all
     * rows are read.
     */
    private fun query(uri: Uri): List<FileItem> = resolver.query(
        uri,
        arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE),
        null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC",
    )?.use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            // Column indices follow the projection order: 0 is DATA, 1 is DATE_MODIFIED, 2 is
            // SIZE.
            val path = it.getString(0)
            // DATE_MODIFIED is in seconds, so it is scaled to milliseconds; 5 becomes 5000.
            FileItem(FileUtils.getFileName(path), path, FileUtils.getFileExtension(path), it.getLong(1) * 1000, it.getLong(2), 0L)
        }.toList()
    } ?: emptyList()

    companion object {
        val LABEL_KEY = stringPreferencesKey("file_label")
    }
}
