/*
 * Turns media store change callbacks into a flow of Unit ticks. The extension builds a
 * callbackFlow, registers one observer on the URIs picked by media type, and unregisters it when
 * collection ends. The observer's only state is the producer scope of that same flow, into which
 * it sends ticks.
 */
package app.mediaobserver

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

// Emits once right away, then again on every change under the media store URIs of the given type.
internal fun FileSource.observeChangesFlow(type: FileSource.MediaType) = callbackFlow<Unit> {
    trySend(Unit)
    val observer = MediaChangeObserver(
        this,
        Handler(Looper.getMainLooper())
    )
    val uri = when (type) {
        FileSource.MediaType.Audio -> listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        FileSource.MediaType.Images -> listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        FileSource.MediaType.Video -> listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        FileSource.MediaType.All -> listOf(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
    }

    // Passing true for descendants makes changes to single item URIs under each collection URI
    // fire too; with All, one observer serves all three URIs.
    uri.forEach { resolver.registerContentObserver(it, true, observer) }
    awaitClose { resolver.unregisterContentObserver(observer) }
}

private class MediaChangeObserver(
    private val producer: ProducerScope<Unit>,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // The callback runs on the main looper's handler; trySend never suspends, and if the
        // channel buffer is full the tick is dropped.
        producer.trySend(Unit)
    }
}
