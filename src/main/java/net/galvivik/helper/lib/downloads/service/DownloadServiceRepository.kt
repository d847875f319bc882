package net.galvivik.helper.lib.downloads.service

import app.files.moveto.MoveRepository
import kotlinx.coroutines.flow.first
import storage.FileRegistry

/** Queues files into the download folder (the one chosen in settings) and hands each change of a download to the listener. */
class DownloadServiceRepository(private val fetch: fc.d_2, private val fileRegistry: FileRegistry, private val moveRepository: MoveRepository) {

    fun setListener(onChange: (fc.b_2) -> Unit) {
        fetch.o(object : fc.a_2() {
            override fun k(download: fc.b_2, etaMilliseconds: Long, downloadedBytesPerSecond: Long) = onChange(download)
            override fun m(download: fc.b_2, error: fc.c_2, throwable: Throwable?) = onChange(download)
            override fun u(download: fc.b_2) {
                fileRegistry.register(download.file, "download")
                onChange(download)
            }
        })
    }

    suspend fun filePath(name: String) = "${moveRepository.downloadPath().first()}/$name"

    fun enqueue(url: String, filePath: String) = fetch.p(fc.n_2(url, filePath), null, null)

    fun pause(url: String, file: String) = fetch.pause(fc.n_2(url, file).id)
    fun resume(url: String, file: String) = fetch.resume(fc.n_2(url, file).id)
    fun retry(url: String, file: String) = fetch.retry(fc.n_2(url, file).id)
    fun cancel(url: String, file: String) = fetch.cancel(fc.n_2(url, file).id)
}
