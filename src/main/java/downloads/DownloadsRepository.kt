package downloads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.net.URL

/** Keeps a local copy of each remote image it is given; emits the local path of each. */
class DownloadsRepository(private val context: Context) {

    fun download(uris: List<String>): Flow<String> = flow {
        for (uri in uris) {
            if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                emit(uri)
                continue
            }
            val file = File(context.cacheDir, uri.hashCode().toUInt().toString() + "_" + uri.substringAfterLast('/').substringBefore('?'))
            if (!file.exists()) URL(uri).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            emit(file.path)
        }
    }.flowOn(Dispatchers.IO)
}
