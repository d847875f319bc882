/*
 * Room DAO for the downloads table: insert returning the new row id, lookups by id or status, and
 * status or progress updates.
 */
package dao

import androidx.room.Dao
import net.galvivik.helper.lib.downloads.database.DownloadEntity

@Dao
interface DownloadDao {
    fun insert(download: DownloadEntity): Long

    fun get(id: Long): DownloadEntity?

    fun withStatus(vararg statuses: String): List<DownloadEntity>

    fun setStatus(id: Long, status: String)

    /** Updates the latest row of the file. */
    fun setProgress(filePath: String, status: String, downloadedSize: Long, totalSize: Long)
}
