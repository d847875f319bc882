package mivevio

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import net.galvivik.helper.lib.downloads.database.Database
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
    private fun open(): Database = koinApplication {
        androidContext(RuntimeEnvironment.getApplication())
        modules(module { single(definition = DatabaseDefinition) })
    }.koin.get()

    @Test
    fun storedDownloadRowsAreReadBackAfterReopening() {
        val row = ContentValues().apply {
            listOf("status", "url", "additional_url", "domain", "name", "extension", "action_after", "file_path")
                .forEach { put(it, "$it-1") }
            put("downloaded_size", 10L); put("total_size", 20L); put("remaining_time", 30L)
        }
        val db = open()
        val id = db.openHelper.writableDatabase.insert("downloads", SQLiteDatabase.CONFLICT_ABORT, row)
        db.close()

        val reopened = open()
        reopened.openHelper.readableDatabase.query(
            "SELECT _id, url, total_size FROM downloads WHERE name = ?", arrayOf("name-1")
        ).use {
            it.moveToFirst()
            assertEquals(listOf(id, "url-1", 20L), listOf(it.getLong(0), it.getString(1), it.getLong(2)))
        }
        reopened.close()
    }

    @Test
    fun olderQueueIsDroppedRatherThanMigrated() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("vdpDownloadQueue")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE downloads (url TEXT)")
            execSQL("INSERT INTO downloads VALUES ('old')")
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
