/*
 * Robolectric tests of the file lists: one opens a device folder and goes back, the other checks
 * that the downloads tab shows only files under the FileRegistry root.
 */
package allfiles

import altenex.AlteNexFragment
import androidx.activity.ComponentActivity
import files.deviceFile
import files.host
import files.idle
import files.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import storage.FileRegistry
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AllFilesTest {
    @Test
    fun foldersOpenAndBackReturns() {
        // A name of non-Latin letters only, as its title is made from the letters.
        deviceFile("Жара/inner.txt")
        val list = host(StorageFilesFragment()).binding.rvVideo
        idle { "Жара" in list.texts() }
        // Clicks the child at the same index as the folder's text, which assumes texts() lists
        // rows in child order.
        list.getChildAt(list.texts().indexOf("Жара")).performClick()
        idle { list.texts() == listOf("inner.txt") }
        (list.context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle { "Жара" in list.texts() }
    }

    @Test
    fun downloadsTabListsTheDownloadFolder() {
        File(GlobalContext.get().get<FileRegistry>().rootDir(), "clip.mp4").apply { parentFile!!.mkdirs(); writeText("x") }
        // A second video outside the root must not appear, so the list has to equal exactly
        // clip.mp4.
        deviceFile("elsewhere.mp4")
        val list = host(AlteNexFragment()).binding.rvVideo
        idle { list.texts() == listOf("clip.mp4") }
    }
}
