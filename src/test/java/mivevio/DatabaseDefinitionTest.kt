/*
 * Checks the DatabaseDefinition factory by resolving Database from a fresh Koin application on
 * each open. One test writes a download row, reopens the database and reads the row back. The
 * other plants an older file under the same name and expects its downloads table to come back
 * empty.
 */
package mivevio

import android.database.sqlite.SQLiteDatabase
import net.galvivik.helper.lib.downloads.database.Database
import net.galvivik.helper.lib.downloads.database.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseDefinitionTest {
    /**
     * Each call builds its own Koin application, so a reopened database is a new instance over the
     * same file.
     */
    private fun open(): Database = koinApplication {
        androidContext(RuntimeEnvironment.getApplication())
        modules(module { single(definition = DatabaseDefinition) })
    }.koin.get()

    @Test
    fun storedDownloadRowsAreReadBackAfterReopening() {
        val row = DownloadEntity("COMPLETE", 10, 20, 30, "url-1", "", "host", "name-1", "mp4", "", "/files/name-1.mp4")
        val db = open()
        val id = db.downloadDao().insert(row)
        db.close()

        val reopened = open()
        // The expected row gets the id returned by insert, since the constructed row does not
        // carry it.
        assertEquals(row.copy(id = id), reopened.downloadDao().get(id))
        reopened.close()
    }

    @Test
    fun olderQueueIsDroppedRatherThanMigrated() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("vdpDownloadQueue")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE downloads (url TEXT)")
            execSQL("INSERT INTO downloads VALUES ('old')")
            // A one-column table with version 11 stands for an older schema, and its single row
            // must not survive.
            version = 11
            close()
        }
        val db = open()
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM downloads").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        db.close()
    }
}
