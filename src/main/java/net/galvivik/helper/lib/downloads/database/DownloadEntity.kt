/*
 * One Room row per download in the downloads table, holding DownloadService's status strings,
 * progress sizes and file path. Each Kotlin name maps to a snake_case column, and an id of 0 lets
 * Room assign the next id on insert.
 */
package net.galvivik.helper.lib.downloads.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "downloads")
data class DownloadEntity(
    val status: String,
    @ColumnInfo(name = "downloaded_size") val downloadedSize: Long,
    @ColumnInfo(name = "total_size") val totalSize: Long,
    @ColumnInfo(name = "remaining_time") val remainingTime: Long,
    val url: String,
    @ColumnInfo(name = "additional_url") val additionalUrl: String,
    val domain: String,
    val name: String,
    val extension: String,
    @ColumnInfo(name = "action_after") val actionAfter: String,
    @ColumnInfo(name = "file_path") val filePath: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long = 0,
)
