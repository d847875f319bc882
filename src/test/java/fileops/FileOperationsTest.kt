/*
 * Exercises the file dialogs (move-to, create folder, delete, rename, share, sort) and downloads
 * end to end on real files under the external storage root. Dialogs are shown on the child manager
 * of a bare "list" fragment, which records fragment results by request key into results. Each test
 * can therefore assert both the effect on the file system and the result bundle. Background work
 * is awaited with idleUntil, toasts are read through ShadowToast, and downloads are fetched from a
 * LocalServer. JUnit makes a new instance per test, so the activity, list and results start fresh
 * each time.
 */
package fileops

import base.idleUntil
import base.forgetFileProviderRoots
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.files.moveto.CreateFolderDialogFragment
import app.files.moveto.FileMoveToDialogFragment
import com.example.savefromNew.R
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import altenex.AlteNexFragment
import browser.BrowserFragment
import browser.LocalServer
import audio.AudioFragment
import delete.DeleteFileDialog
import files.deviceFile
import files.host
import files.mediaRows
import files.texts
import net.galvivik.helper.browser.chooser.chooser
import net.galvivik.helper.browser.chooser.downloadRows
import storage.FileRegistry
import sort.SortDialog
import sort.SortType
import sorting.SortStateFlow
import downloads.view.DownloadMenuDialog
import net.galvivik.helper.lib.downloads.service.DownloadService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import renamefile.RenameFileDialog
import settings.SettingsFragment
import sj.ShareDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileOperationsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val root = Environment.getExternalStorageDirectory()
    /**
     * Holds only results set under the two keys registered below; a later result under the same
     * key replaces the earlier one.
     */
    private val results = mutableMapOf<String, android.os.Bundle>()

    /** Stands where a list shows its dialogs: on its child fragment manager, listening for their results. */
    private val list = Fragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "list").commitNow()
        // Results set on list.childFragmentManager under either key are stored here while list is
        // at least started.
        for (key in listOf("request_key_download_path_changed", "request_key_list")) {
            it.childFragmentManager.setFragmentResultListener(key, it) { k, b -> results[k] = b }
        }
    }

    /**
     * Creates missing parent folders and writes the file's own relative path as its content, so
     * each file is non-empty and its size follows the path's length.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(path) }

    /**
     * A null tag is used; idling afterwards makes the dialog's view exist before the caller
     * touches it.
     */
    private fun <T : DialogFragment> show(dialog: T, fragment: Fragment = list): T {
        dialog.show(fragment.childFragmentManager, null)
        shadowOf(getMainLooper()).idle()
        return dialog
    }

    /**
     * Forces a 1000×5000 layout so the RecyclerView binds its rows. Every row is cast to TextView,
     * and first() throws if no row shows the given name.
     */
    private fun clickRow(dialog: DialogFragment, name: String) {
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.rv_move_to)
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 5000)
        (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun clickOk(dialog: DialogFragment) {
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun movesTheSelectedFilesIntoAFolderAndIntoOneCreatedInTheDialog() {
        val a = file("src/a.mp4")
        val b = file("src/b.txt")
        File(root, "dest").mkdirs()
        // The dialog starts at the storage root, which is why "dest" is listed as a row.
        var dialog = show(FileMoveToDialogFragment.newInstance(listOf(a.path), false))
        clickRow(dialog, "dest")
        dialog.requireView().findViewById<Button>(R.id.btn_move_here).performClick()
        idleUntil { results.isNotEmpty() }
        assertTrue(File(root, "dest/a.mp4").exists() && !a.exists())
        // The move reports its destination folder under request_key_download_path_changed.
        assertEquals(File(root, "dest").path, results["request_key_download_path_changed"]!!.getString("result_key_download_path"))
        assertFalse(dialog.isAdded)

        dialog = show(FileMoveToDialogFragment.newInstance(listOf(b.path), false))
        // The toolbar's new-folder action opens CreateFolderDialogFragment on the move dialog's
        // own child manager.
        dialog.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_new_folder, 0)
        shadowOf(getMainLooper()).idle()
        val create = dialog.childFragmentManager.fragments.first() as CreateFolderDialogFragment
        create.dialog!!.findViewById<EditText>(R.id.et_folder_name).setText("made")
        clickOk(create)
        // No row is clicked here, so the move into "made" shows that the newly created folder
        // became the dialog's target.
        dialog.requireView().findViewById<Button>(R.id.btn_move_here).performClick()
        idleUntil { File(root, "made/b.txt").exists() }
        assertFalse(b.exists())
    }

    @Test
    fun aFailingMoveShowsTheMoveError() {
        // The source file was never created, so the move has to fail and show files_move_error.
        val dialog = show(FileMoveToDialogFragment.newInstance(listOf(File(root, "gone.mp4").path), false))
        dialog.requireView().findViewById<Button>(R.id.btn_move_here).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.files_move_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadsGoIntoTheFolderChosenInSettingsWhichTheDownloadsTabLists() = LocalServer(mapOf("/clip.mp4" to (200 to listOf(ByteArray(3000))))).use { server ->
        File(root, "Music").mkdirs()
        // Qualified because files.host is imported under the same name.
        val home = browser.host(BrowserFragment())
        home.requireView().findViewById<View>(R.id.iv_settings).performClick()
        shadowOf(getMainLooper()).idle()
        val settings = home.childFragmentManager.findFragmentById(R.id.child_fragment_container) as SettingsFragment
        // Clicks the path row only once its description has loaded.
        idleUntil { settings.requireView().findViewById<TextView>(R.id.tv_download_path_description).text.isNotEmpty() }
        settings.requireView().findViewById<View>(R.id.ll_download_path).performClick()
        shadowOf(getMainLooper()).idle()
        // Picking the download folder reuses FileMoveToDialogFragment, shown on the settings child
        // manager.
        val picker = settings.childFragmentManager.fragments.first() as FileMoveToDialogFragment
        clickRow(picker, "Music")
        picker.requireView().findViewById<Button>(R.id.btn_move_here).performClick()
        idleUntil { !picker.isAdded }

        // The server returns 3000 bytes for the clip, so the finished download in Music must be
        // exactly 3000 bytes long.
        chooser(server, "/clip.mp4" to "video/mp4").requireView().findViewById<Button>(R.id.btn_chooser_download).performClick()
        idleUntil { downloadRows() == mapOf("clip" to "COMPLETE") }
        assertEquals(3000L, File(root, "Music/clip.mp4").length())
        // This host is files.host; the AlteNexFragment list must then show the finished clip by
        // name.
        val downloadsTab = host(AlteNexFragment()).binding.rvVideo
        idleUntil { downloadsTab.texts() == listOf("clip.mp4") }
    }

    @Test
    fun deletesTheSelectedFilesAfterConfirming() {
        val paths = listOf(file("del/a.jpg").path, file("del/b.txt").path)
        // Confirming deletes both files and returns their paths, in the order given, under
        // "deleted_files".
        clickOk(show(DeleteFileDialog.newInstance("request_key_list", paths)))
        idleUntil { results.isNotEmpty() }
        assertTrue(paths.none { File(it).exists() })
        assertEquals(paths, results["request_key_list"]!!.getStringArrayList("deleted_files"))
    }

    @Test
    fun aFileThatCannotBeDeletedShowsTheErrorAndLeavesTheAppsOwnFileOfThatName() {
        // Writes an app-private file named "version" and then asks to delete /proc/version, which
        // cannot be deleted. The toast must appear, the private file with the same name must
        // survive, and no result may be set.
        activity.openFileOutput("version", 0).use { it.write(1) }
        clickOk(show(DeleteFileDialog.newInstance("request_key_list", listOf("/proc/version"))))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.files_delete_dialog_error), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.getFileStreamPath("version").exists())
        assertTrue(results.isEmpty())
    }

    @Test
    fun theRowsMoreButtonRenamesItsFileAndRefusesAnIllegalOrEmptyName() {
        val clip = file("Music/clip.mp3")
        mediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("Music/a.mp3"), clip)
        val audio = host(AudioFragment())
        val rows = audio.binding.rvVideo
        idleUntil { rows.texts().size == 2 }
        // Rows appear in the order the list chooses, so the clip's position is looked up instead
        // of assumed.
        val position = rows.texts().indexOf("clip.mp3")
        rows.getChildAt(position).findViewById<View>(R.id.iv_more).performClick()
        idleUntil { audio.childFragmentManager.fragments.any { it is RenameFileDialog } }
        val dialog = audio.childFragmentManager.fragments.single { it is RenameFileDialog } as RenameFileDialog
        val input = dialog.dialog!!.findViewById<EditText>(R.id.et_file_name)
        // The rename field is prefilled with the name without its extension.
        assertEquals("clip", input.text.toString())
        // A name containing a slash and an empty name are each refused with a toast, giving 2
        // toasts in total, and the file stays where it was.
        for (refused in listOf("my/clip", "")) {
            input.setText(refused)
            clickOk(dialog)
        }
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(activity.getString(R.string.files_rename_error), ShadowToast.getTextOfLatestToast())
        assertTrue(clip.exists())
        input.setText("new_clip")
        clickOk(dialog)
        // The renamed row stays at the same position and keeps the .mp3 extension.
        idleUntil { rows.texts()[position] == "new_clip.mp3" }
        assertTrue(File(root, "Music/new_clip.mp3").exists() && !clip.exists())
    }

    @Test
    fun sharesFilesAsContentUris() {
        forgetFileProviderRoots()
        val paths = listOf(file("share/a.mp4").path, file("share/b.jpg").path)
        val dialog = show(ShareDialog.newInstance("request_key_list", paths))
        dialog.requireView().findViewById<Button>(R.id.btn_share).performClick()
        // The dialog starts a chooser intent that wraps the send intent holding the stream URIs.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("content", "content"), uris.map { it.scheme })
        assertTrue(uris.all { it.authority == "com.example.mediaapp" })
        // The content URIs keep each file's name as their last path segment, in the order the
        // paths were given.
        assertEquals(listOf("a.mp4", "b.jpg"), uris.map { it.lastPathSegment })
    }

    @Test
    fun aDownloadsRowOpensItsMenuWhoseEachClickActsOnce() {
        // The map is mutable so that /gone.mp3, which first falls through to the server's 404, can
        // later be given the song's body. The song is 100 chunks of 1000 bytes, streamed over
        // about 3 s.
        val routes = mutableMapOf("/song.mp3" to (200 to List(100) { ByteArray(1000) }))
        LocalServer(routes).use { server ->
            val service = GlobalContext.get().get<DownloadService>()
            runBlocking { listOf("/song.mp3", "/gone.mp3").forEach { service.download(server.url(it)) } }
            val audio = host(AudioFragment())
            val rows = audio.binding.rvVideo
            // Searches only the rows currently attached to the RecyclerView and returns null once
            // a row has left the list.
            fun row(name: String) = (0 until rows.childCount).map(rows::getChildAt).find { it.findViewById<TextView>(R.id.tv_name)?.text == name }
            fun status(name: String) = row(name)?.findViewById<TextView>(R.id.tv_info)?.text?.toString()
            // Takes the last DownloadMenuDialog because earlier ones can still be in the manager.
            fun menu(name: String): DownloadMenuDialog {
                row(name)!!.performClick()
                idleUntil { audio.childFragmentManager.fragments.any { it is DownloadMenuDialog && it.isResumed } }
                return audio.childFragmentManager.fragments.last { it is DownloadMenuDialog } as DownloadMenuDialog
            }

            idleUntil { status("song.mp3") == "Downloading" }
            val song = menu("song.mp3")
            val action = song.requireView().findViewById<Button>(R.id.btn_download_action)
            assertEquals("Pause", action.text)
            action.performClick()
            // Pausing the song must show Paused, while the 404 on /gone.mp3 must show Failed.
            idleUntil { status("song.mp3") == "Paused" && status("gone.mp3") == "Failed" }
            assertEquals("Resume", action.text)
            action.performClick()
            // Once the download completes its row leaves this list, and the file in
            // FileRegistry.rootDir() must hold 100 × 1000 = 100000 bytes.
            idleUntil(15_000) { row("song.mp3") == null }
            assertEquals(100_000L, File(GlobalContext.get().get<FileRegistry>().rootDir(), "song.mp3").length())

            // From here on the failed URL serves the song's chunks, so Retry can start a real
            // download.
            routes["/gone.mp3"] = routes["/song.mp3"]!!
            val gone = menu("gone.mp3")
            val retry = gone.requireView().findViewById<Button>(R.id.btn_download_action)
            assertEquals("Retry", retry.text)
            retry.performClick()
            idleUntil { status("gone.mp3") == "Downloading" }
            // Cancel must remove the row and close the menu.
            gone.requireView().findViewById<Button>(R.id.btn_download_cancel).performClick()
            idleUntil { row("gone.mp3") == null && !gone.isAdded }
        }
    }

    @Test
    fun aChosenSortTypeIsSavedAndTheListFollowsIt() {
        // The files contain their own paths, so "Music/zzzz.mp3" is 14 bytes and "Music/a.mp3" is
        // 11; that is why SIZE lists zzzz first and NAME lists a first.
        mediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, deviceFile("Music/zzzz.mp3"), deviceFile("Music/a.mp3"))
        val rows = host(AudioFragment()).binding.rvVideo
        // Keeps only the .mp3 names, so any other rows in the list are ignored.
        fun names() = rows.texts().filter { it.endsWith(".mp3") }
        idleUntil { names().size == 2 }
        for ((type, order) in listOf(SortType.NAME to listOf("a.mp3", "zzzz.mp3"), SortType.SIZE to listOf("zzzz.mp3", "a.mp3"))) {
            val dialog = show(SortDialog(), list)
            (dialog.requireView() as ViewGroup).getChildAt(type.ordinal).performClick()
            idleUntil { names() == order && !dialog.isAdded }
            // The chosen type must also be the value that SortStateFlow emits first.
            assertEquals(type, runBlocking { GlobalContext.get().get<SortStateFlow>().observe().first() })
        }
    }
}
