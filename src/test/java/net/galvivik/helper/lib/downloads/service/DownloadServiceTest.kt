/*
 * Drives DownloadService from Koin against LocalServer and reads each download's status, size and
 * file path back through the download DAO. The first test pauses, resumes and cancels an 80 KB
 * transfer served in 1 KB pieces, checking the status and the file on disk at each step. The
 * second requests a route that only exists after the first attempt has failed, then retries and
 * expects the full file.
 */
package net.galvivik.helper.lib.downloads.service

import base.idleUntil
import browser.LocalServer
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.lib.downloads.database.Database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    @Test
    fun pauseResumeAndCancelChangeStatusAndFile() = LocalServer(
        mapOf("/slow.bin" to (200 to List(80) { ByteArray(1024) }))
    ).use { server ->
        val service = GlobalContext.get().get<DownloadService>()
        val dao = GlobalContext.get().get<Database>().downloadDao()
        // download returns the row id, which every later control call and lookup uses.
        val id = runBlocking { service.download(server.url("/slow.bin")) }
        // Re-reads the row on each call, so polling always sees the current status.
        val row = { dao.get(id)!! }
        val file = File(row().filePath)
        idleUntil(15_000) { row().status == DownloadService.RUNNING && row().downloadedSize > 0 }

        runBlocking { service.pause(id) }
        // The first sleep lets in-flight writes settle. The second shows the length no longer
        // changes while paused, and that length must be short of the 80 × 1024 = 81920 bytes in
        // total.
        Thread.sleep(200)
        val pausedSize = file.length()
        Thread.sleep(200)
        assertEquals(DownloadService.PAUSED, row().status)
        assertEquals(pausedSize, file.length())
        assertFalse(pausedSize == 80 * 1024L)

        runBlocking { service.resume(id) }
        // Progress after resuming shows as the file length moving away from the paused size.
        idleUntil(15_000) { row().status == DownloadService.RUNNING && file.length() != pausedSize }

        runBlocking { service.cancel(id) }
        // Waits for the file to be deleted, then briefly for the status write, before asserting
        // CANCELLED.
        idleUntil(15_000) { !file.exists() }
        Thread.sleep(100)
        assertEquals(DownloadService.CANCELLED, row().status)
        assertFalse(file.exists())
    }

    @Test
    fun failedDownloadIsRetriedOnceTheAddressServes() {
        // The test adds /late.mp3 to this map only after the first attempt has ended in ERROR; the
        // same URL then serves 500 bytes.
        val routes = mutableMapOf<String, Pair<Int, List<ByteArray>>>()
        LocalServer(routes).use { server ->
            val service = GlobalContext.get().get<DownloadService>()
            val dao = GlobalContext.get().get<Database>().downloadDao()
            val id = runBlocking { service.download(server.url("/late.mp3")) }
            idleUntil(15_000) { dao.get(id)!!.status == DownloadService.ERROR }

            routes["/late.mp3"] = 200 to listOf(ByteArray(500))
            runBlocking { service.retry(id) }
            idleUntil(15_000) { dao.get(id)!!.status == DownloadService.COMPLETE }
            assertEquals(500L, File(dao.get(id)!!.filePath).length())
        }
    }
}
