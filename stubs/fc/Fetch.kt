// Stand-in for the Fetch2 downloader (not served), under its own names (Request's d, e, g keep their R8 names: nothing here reads them);
// EmptyFunc is a callback that does nothing. Downloads over HTTP one file at a time.
package fc

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

class Request(val url: String, val file: String) {
    var d = 0
    var e = 0
    var g = 0
    val id get() = (url + file).hashCode()
}

class Download(val id: Int, val url: String, val file: String) {
    @Volatile var status = Status.QUEUED
    @Volatile var downloaded = 0L
    @Volatile var total = -1L

    enum class Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED }
}

class Error(val message: String?)

class EmptyFunc<T> : (T) -> Unit {
    override fun invoke(t: T) = Unit
}

/**
 * Only progress, error and completion reach listeners here, where Fetch2's listener also gets
 * callbacks such as queued, paused and cancelled.
 */
abstract class AbstractFetchListener {
    open fun onProgress(download: Download, etaMilliseconds: Long, downloadedBytesPerSecond: Long) = Unit
    open fun onError(download: Download, error: Error, throwable: Throwable?) = Unit
    open fun onCompleted(download: Download) = Unit
}

class Fetch {
    private val listeners = CopyOnWriteArraySet<AbstractFetchListener>()
    private val downloads = ConcurrentHashMap<Int, Download>()
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun getListenerSet(): Set<AbstractFetchListener> = listeners.toSet()
    fun addListener(listener: AbstractFetchListener) = listeners.add(listener)
    fun removeListener(listener: AbstractFetchListener) = listeners.remove(listener)
    fun close() = executor.shutdown()

    /**
     * The onError callback is never called, where Fetch2 calls it when enqueuing fails.
     */
    fun enqueue(request: Request, onQueued: ((Request) -> Unit)?, onError: ((Error) -> Unit)?) {
        val download = Download(request.id, request.url, request.file)
        downloads[download.id] = download
        start(download)
        main.post { onQueued?.invoke(request) }
    }

    fun pause(id: Int) {
        downloads[id]?.takeIf { it.status == Download.Status.QUEUED || it.status == Download.Status.DOWNLOADING }
            ?.status = Download.Status.PAUSED
    }

    fun resume(id: Int) {
        downloads[id]?.takeIf { it.status == Download.Status.PAUSED }?.let(::start)
    }

    fun retry(id: Int) {
        downloads[id]?.takeIf { it.status == Download.Status.FAILED }?.let(::start)
    }

    fun cancel(id: Int) {
        // Drops the record and deletes the file, where Fetch2's cancel keeps both and only delete
        // removes the file.
        downloads.remove(id)?.let { it.status = Download.Status.CANCELLED; File(it.file).delete() }
    }

    private fun start(download: Download) {
        download.status = Download.Status.QUEUED
        executor.execute { run(download) }
    }

    private fun run(download: Download) {
        if (download.status != Download.Status.QUEUED) return
        download.status = Download.Status.DOWNLOADING
        val file = File(download.file)
        try {
            file.parentFile?.mkdirs()
            val offset = if (file.exists()) file.length() else 0L
            val connection = URL(download.url).openConnection() as HttpURLConnection
            if (offset > 0) connection.setRequestProperty("Range", "bytes=$offset-")
            if (connection.responseCode >= 400) throw IOException("HTTP ${connection.responseCode}")
            val append = connection.responseCode == 206
            download.downloaded = if (append) offset else 0L
            download.total = connection.contentLengthLong.let { if (it < 0) -1L else it + download.downloaded }
            connection.inputStream.use { input ->
                FileOutputStream(file, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (download.status == Download.Status.DOWNLOADING) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        download.downloaded += read
                        // Passes no estimate, with ETA -1 and speed 0, where Fetch2 reports
                        // measured values.
                        notify { it.onProgress(download, -1L, 0L) }
                    }
                }
            }
            when (download.status) {
                Download.Status.DOWNLOADING -> {
                    download.total = download.downloaded
                    download.status = Download.Status.COMPLETED
                    notify { it.onCompleted(download) }
                }
                Download.Status.CANCELLED -> file.delete()
                else -> Unit
            }
        } catch (e: Exception) {
            download.status = Download.Status.FAILED
            notify { it.onError(download, Error(e.message), e) }
        }
    }

    private fun notify(call: (AbstractFetchListener) -> Unit) {
        main.post { listeners.forEach(call) }
    }
}
