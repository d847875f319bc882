/*
 * Room database holding only the downloads table, reached through downloadDao.
 */
package net.galvivik.helper.lib.downloads.database

import androidx.room.RoomDatabase
import dao.DownloadDao

@androidx.room.Database(entities = [DownloadEntity::class], version = 12, exportSchema = false)
abstract class Database : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
}
