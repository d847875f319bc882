/*
 * Drives the media list fragments against seeded media-store rows and checks what their shared
 * list shows. Each test seeds rows with mediaRows, hosts a fragment and polls with idle until the
 * list reaches the expected state, so it never reads a half-filled list. The audio test opens a
 * row, toggles selection and clears it with back. The others check that the Downloaded section
 * follows the folder set through MoveRepository, and that an empty list shows its empty state.
 */
package mediafiles

import android.os.Environment
import android.provider.MediaStore
import app.files.moveto.MoveRepository
import androidx.core.view.isVisible
import audio.AudioFragment
import files.deviceFile
import files.host
import files.idle
import files.mediaRows
import files.texts
import images.ImagesFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.FileRegistry
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaListTest {
    @Test
    fun audioTabListsTheDevicesAudioInSectionsOpensSelectsAndClears() {
        // The song sits under the registry's root directory, so it is expected under Downloaded,
        // while the track lands under On the device. Four children are two headers plus two rows.
        val downloaded = File(GlobalContext.get().get<FileRegistry>().rootDir(), "song.mp3").apply { parentFile!!.mkdirs(); writeText("x") }
        val track = deviceFile("Music/track.mp3")
        mediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, downloaded, track)
        val list = host(AudioFragment()).binding.rvVideo
        idle { list.childCount == 4 }
        assertEquals(listOf("Downloaded", "song.mp3", "On the device", "track.mp3"), list.texts())

        // Headers take children 0 and 2, so child 3 is the track row. With no selection, a click
        // opens it and passes its path as an extra.
        list.getChildAt(3).performClick()
        val activity = shadowOf(list.context as android.app.Activity)
        assertEquals(track.path, activity.nextStartedActivity.getStringExtra("extra_media_file_path"))

        // A long press selects the row and marks it activated. While selecting, a tap toggles it
        // off instead of opening it, so the final assertNull finds no second activity.
        list.getChildAt(3).performLongClick()
        idle { list.getChildAt(3).isActivated }
        list.getChildAt(3).performClick()
        idle { !list.getChildAt(3).isActivated }
        // The song row is selected again so that the back press below can be shown to clear the
        // selection.
        list.getChildAt(1).performLongClick()
        idle { list.getChildAt(1).isActivated }
        (list.context as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle { !list.getChildAt(1).isActivated }
        assertNull(activity.nextStartedActivity)
    }

    @Test
    fun theDownloadedSectionIsTheFolderChosenInSettings() {
        // first() waits for the move's first emission, so the new folder is in place before the
        // fragment loads.
        runBlocking { GlobalContext.get().get<MoveRepository>().move("${Environment.getExternalStorageDirectory()}/Music/Got").first() }
        mediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, deviceFile("Music/Got/song.mp3"), deviceFile("Music/other.mp3"))
        val list = host(AudioFragment()).binding.rvVideo
        idle { list.childCount == 4 }
        assertEquals(listOf("Downloaded", "song.mp3", "On the device", "other.mp3"), list.texts())
    }

    @Test
    fun anEmptyListShowsItsEmptyState() {
        mediaRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val binding = host(ImagesFragment()).binding
        idle { binding.clEmptyData.isVisible }
        assertEquals(0, binding.rvVideo.childCount)
    }
}
