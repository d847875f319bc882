// Stand-in for the Fetch2 downloader (not served): d_2 = Fetch, n_2 = Request, a_2 = listener, b_2 = Download, c_2 = Error, l_2 = no-op Func; downloads over HTTP one file at a time.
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

class n_2(val url: String, val file: String) {
    var d = 0
    var e = 0
    var g = 0
    val id get() = (url + file).hashCode()
}

class b_2(val id: Int, val url: String, val file: String) {
    @Volatile var status = Status.QUEUED
    @Volatile var downloaded = 0L
    @Volatile var total = -1L
    fun A0() = downloaded

    enum class Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED }
}

class c_2(val message: String?)

class l_2<T> : (T) -> Unit {
    override fun invoke(t: T) = Unit
}

abstract class a_2 {
    open fun k(download: b_2, etaMilliseconds: Long, downloadedBytesPerSecond: Long) = Unit
    open fun m(download: b_2, error: c_2, throwable: Throwable?) = Unit
    open fun u(download: b_2) = Unit
}

class d_2 {
    private val listeners = CopyOnWriteArraySet<a_2>()
    private val downloads = ConcurrentHashMap<Int, b_2>()
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun k(): Set<a_2> = listeners.toSet()
    fun o(listener: a_2) = listeners.add(listener)
    fun b(listener: a_2) = listeners.remove(listener)
    fun f() = executor.shutdown()

    fun p(request: n_2, onQueued: ((n_2) -> Unit)?, onError: ((c_2) -> Unit)?) {
        val download = b_2(request.id, request.url, request.file)
        downloads[download.id] = download
        start(download)
        main.post { onQueued?.invoke(request) }
    }

    fun pause(id: Int) {
        downloads[id]?.takeIf { it.status == b_2.Status.QUEUED || it.status == b_2.Status.DOWNLOADING }
            ?.status = b_2.Status.PAUSED
    }

    fun resume(id: Int) {
        downloads[id]?.takeIf { it.status == b_2.Status.PAUSED }?.let(::start)
    }

    fun retry(id: Int) {
        downloads[id]?.takeIf { it.status == b_2.Status.FAILED }?.let(::start)
    }

    fun cancel(id: Int) {
        downloads.remove(id)?.let { it.status = b_2.Status.CANCELLED; File(it.file).delete() }
    }

    private fun start(download: b_2) {
        download.status = b_2.Status.QUEUED
        executor.execute { run(download) }
    }

    private fun run(d: b_2) {
        if (d.status != b_2.Status.QUEUED) return
        d.status = b_2.Status.DOWNLOADING
        val file = File(d.file)
        try {
            file.parentFile?.mkdirs()
            val offset = if (file.exists()) file.length() else 0L
            val connection = URL(d.url).openConnection() as HttpURLConnection
            if (offset > 0) connection.setRequestProperty("Range", "bytes=$offset-")
            if (connection.responseCode >= 400) throw IOException("HTTP ${connection.responseCode}")
            val append = connection.responseCode == 206
            d.downloaded = if (append) offset else 0L
            d.total = connection.contentLengthLong.let { if (it < 0) -1L else it + d.downloaded }
            connection.inputStream.use { input ->
                FileOutputStream(file, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (d.status == b_2.Status.DOWNLOADING) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        d.downloaded += read
                        notify { it.k(d, -1L, 0L) }
                    }
                }
            }
            when (d.status) {
                b_2.Status.DOWNLOADING -> {
                    d.total = d.downloaded
                    d.status = b_2.Status.COMPLETED
                    notify { it.u(d) }
                }
                b_2.Status.CANCELLED -> file.delete()
                else -> Unit
            }
        } catch (e: Exception) {
            d.status = b_2.Status.FAILED
            notify { it.m(d, c_2(e.message), e) }
        }
    }

    private fun notify(call: (a_2) -> Unit) {
        main.post { listeners.forEach(call) }
    }
}
