/*
 * Keeps a Room downloads row per file in step with a download repository. download inserts a row,
 * then enqueues the file. The repository's listener writes status and progress back. pause,
 * resume, retry and cancel call the repository, then store the new status. All database work runs
 * on one single-lane dispatcher, and every write bumps a counter that makes the observe methods
 * query again.
 */
package net.galvivik.helper.lib.downloads.service

import analytics.Analytics
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galvivik.helper.lib.downloads.database.Database
import net.galvivik.helper.lib.downloads.database.DownloadEntity
import utils.host
import utils.secondLevelDomain

/** Downloads files into the download folder and keeps a `downloads` row per file up to date. */
class DownloadService(
    db: Database,
    private val repository: DownloadServiceRepository,
    private val analytics: Analytics,
) {
    private val dao = db.downloadDao()
    /**
     * A parallelism of 1 runs the database calls one at a time.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * As a state flow it gives its current value to each new collector, so observers read once at
     * the start and again after each write.
     */
    private val changes = MutableStateFlow(0L)

    init {
        repository.setListener { download ->
            val status = when (download.status) {
                // Library statuses map onto this class's strings; DOWNLOADING becomes RUNNING and
                // FAILED becomes ERROR.
                fc.Download.Status.QUEUED -> QUEUED
                fc.Download.Status.DOWNLOADING -> RUNNING
                fc.Download.Status.PAUSED -> PAUSED
                fc.Download.Status.COMPLETED -> COMPLETE
                fc.Download.Status.CANCELLED -> CANCELLED
                fc.Download.Status.FAILED -> ERROR
            }
            val downloaded = download.downloaded
            val total = download.total
            if (status == COMPLETE || status == ERROR) {
                // The event names come out as download_complete or download_error, tagged with the
                // URL's second-level domain.
                analytics.logEvent("download_${status.lowercase()}", mapOf("domain" to download.url.secondLevelDomain()))
            }
            // The row is keyed by the download's file and written on the service dispatcher rather
            // than on the listener's thread.
            scope.launch { write { dao.setProgress(download.file, status, downloaded, total) } }
        }
    }

    suspend fun download(url: String): Long = withContext(dispatcher) {
        // Example: .../v/clip.mp4 gives the name clip and the extension mp4. A segment with no dot
        // keeps its whole text as the name and gets an empty extension. No segment at all gives
        // download.
        val name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() } ?: "download"
        val path = repository.filePath(name)
        val entity = DownloadEntity(
            QUEUED, 0, -1, 0, url, "", url.host(), name.substringBeforeLast('.'),
            name.substringAfterLast('.', ""), "", path,
        )
        // The row is inserted before the repository starts, so progress updates have a row to land
        // on; the result of the insert is returned.
        write { dao.insert(entity) }.also { repository.enqueue(url, path) }
    }

    suspend fun pause(id: Long) = act(id, PAUSED) { repository.pause(it.url, it.filePath) }
    suspend fun resume(id: Long) = act(id, QUEUED) { repository.resume(it.url, it.filePath) }
    suspend fun retry(id: Long) = act(id, QUEUED) { repository.retry(it.url, it.filePath) }
    suspend fun cancel(id: Long) = act(id, CANCELLED) { repository.cancel(it.url, it.filePath) }

    fun observeSnapshot(id: Long): Flow<DownloadEntity?> =
        changes.map { dao.get(id) }.flowOn(dispatcher).distinctUntilChanged()

    /** The downloads queued, running, paused or failed, again on each change of one's status. */
    fun observeUnfinished(): Flow<List<DownloadEntity>> = changes.map { dao.withStatus(QUEUED, RUNNING, PAUSED, ERROR) }
        .flowOn(dispatcher).distinctUntilChangedBy { rows -> rows.map { it.id to it.status } }

    fun observeStatus(id: Long): Flow<String?> = observeSnapshot(id).map { it?.status }.distinctUntilChanged()

    fun observeRunning(id: Long): Flow<Boolean> = observeStatus(id).map { it == RUNNING }.distinctUntilChanged()

    /**
     * An unknown id does nothing; the repository action runs before the status is stored.
     */
    private suspend fun act(id: Long, status: String, action: (DownloadEntity) -> Unit) = withContext(dispatcher) {
        dao.get(id)?.let {
            action(it)
            write { dao.setStatus(id, status) }
        }
    }

    /**
     * The counter moves only after the block returns, so a write that throws does not wake
     * observers.
     */
    private fun <T> write(block: () -> T): T = block().also { changes.update { it + 1 } }

    companion object {
        const val QUEUED = "QUEUED"
        const val RUNNING = "RUNNING"
        const val PAUSED = "PAUSED"
        const val COMPLETE = "COMPLETE"
        const val ERROR = "ERROR"
        const val CANCELLED = "CANCELLED"
    }
}
