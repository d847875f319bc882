/*
 * Tests the download chooser dialog against a LocalServer and the downloads table, and provides
 * two helpers that the update test reuses. chooser builds the dialog from path and type pairs,
 * shows it in a fresh activity and lays out its list by hand. downloadRows reads the table as a
 * name-to-status map. The test unchecks one of three files, starts the download and polls the
 * table until both rows have settled.
 */
package net.galvivik.helper.browser.chooser

import base.idleUntil
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import browser.LocalServer
import browser.idle
import com.example.savefromNew.R
import content.DownloadContent
import net.galvivik.helper.lib.downloads.database.Database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.FileRegistry
import java.io.File

/** The chooser of the files served under these paths (with their types), as the browser's download button opens it; its list laid out. */
fun chooser(server: LocalServer, vararg files: Pair<String, String>): ChooserDialog {
    // Each path becomes its own DownloadContent holding one file, whose URL comes from the server.
    val dialog = ChooserDialog.newInstance(files.map { (path, type) -> DownloadContent(path, listOf(DownloadContent.File(server.url(path), type))) })
    dialog.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager, null)
    idle()
    dialog.requireView().findViewById<RecyclerView>(R.id.rv_chooser)!!.run {
        // Measuring and laying out at 800 wide and up to 2000 tall is what creates the
        // RecyclerView's children, so the check boxes can be found.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 800, 2000)
    }
    return dialog
}

/** The downloads database's rows: name to status. */
fun downloadRows(): Map<String, String> =
    GlobalContext.get().get<Database>().openHelper.readableDatabase.query("SELECT name, status FROM downloads").use {
        // generateSequence stops at the first null, which comes once the cursor has no more rows.
        // For duplicate names, toMap keeps the last status.
        generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1) else null }.toMap()
    }

@RunWith(RobolectricTestRunner::class)
class ChooserDialogTest {

    @Test
    fun checkedFilesAreDownloadedIntoTheDownloadFolderWithARowEach() = LocalServer(
        mapOf("/clip.mp4" to (200 to listOf(ByteArray(3000) { 7 })), "/pic.png" to (200 to listOf(ByteArray(10))))
    ).use { server ->
        val dialog = chooser(server, "/clip.mp4" to "video/mp4", "/pic.png" to "image/png", "/gone.mp3" to "audio/mpeg")
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_chooser)!!
        val button = dialog.requireView().findViewById<Button>(R.id.btn_chooser_download)!!
        // as? CheckBox skips any child that is not a check box.
        val boxes = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CheckBox }
        assertEquals(listOf(true, true, true), boxes.map { it.isChecked })
        assertEquals("Download all files", button.text)

        // Unchecking pic.png takes the count from all three to two.
        boxes[1].performClick()
        idle()
        assertEquals("Download 2 files", button.text)

        button.performClick()
        // Both conditions are needed: exactly two rows, and none still queued or running. gone.mp3
        // is not among the server's routes and is expected to end in ERROR.
        idleUntil(15_000) { downloadRows().values.none { it == "QUEUED" || it == "RUNNING" } && downloadRows().size == 2 }
        assertEquals(mapOf("clip" to "COMPLETE", "gone" to "ERROR"), downloadRows())
        val folder = GlobalContext.get().get<FileRegistry>().rootDir()
        // clip.mp4 holds all 3000 served bytes, and pic.png was never fetched because it was
        // unchecked.
        assertEquals(3000L, File(folder, "clip.mp4").length())
        assertTrue(!File(folder, "pic.png").exists())
    }
}
