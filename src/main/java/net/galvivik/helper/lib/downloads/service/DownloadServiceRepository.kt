/*
 * Forwards download requests for a url-and-path pair to fetch and relays its progress, error and
 * completion events to one callback. filePath joins the first emitted download folder with a name,
 * and enqueue starts that request. pause, resume, retry and cancel find it again through the id of
 * a Request rebuilt from the same url and path.
 */
package net.galvivik.helper.lib.downloads.service

import app.files.moveto.MoveRepository
import kotlinx.coroutines.flow.first
import storage.FileRegistry

/** Queues files into the download folder (the one chosen in settings) and hands each change of a download to the listener. */
class DownloadServiceRepository(private val fetch: fc.Fetch, private val fileRegistry: FileRegistry, private val moveRepository: MoveRepository) {

    fun setListener(onChange: (fc.Download) -> Unit) {
        fetch.addListener(object : fc.AbstractFetchListener() {
            override fun onProgress(download: fc.Download, etaMilliseconds: Long, downloadedBytesPerSecond: Long) = onChange(download)
            override fun onError(download: fc.Download, error: fc.Error, throwable: Throwable?) = onChange(download)
            override fun onCompleted(download: fc.Download) {
                // The file is registered under the "download" tag before onChange runs, so the
                // callback already finds the completed file registered.
                fileRegistry.register(download.file, "download")
                onChange(download)
            }
        })
    }

    /**
     * Suspends until the download folder flow emits, then appends the name after a slash: folder
     * "dir" and name "a.mp4" give "dir/a.mp4".
     */
    suspend fun filePath(name: String) = "${moveRepository.downloadPath().first()}/$name"

    fun enqueue(url: String, filePath: String) = fetch.enqueue(fc.Request(url, filePath), null, null)

    /**
     * The id comes from a fresh Request, so callers must pass exactly the url and path that were
     * given to enqueue.
     */
    fun pause(url: String, file: String) = fetch.pause(fc.Request(url, file).id)
    fun resume(url: String, file: String) = fetch.resume(fc.Request(url, file).id)
    fun retry(url: String, file: String) = fetch.retry(fc.Request(url, file).id)
    fun cancel(url: String, file: String) = fetch.cancel(fc.Request(url, file).id)
}
