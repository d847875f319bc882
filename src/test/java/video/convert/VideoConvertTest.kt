/*
 * Sets up two device videos in Robolectric's media extractor and lists them in MediaStore; one
 * video has only a video track, the other also has an audio track with known sample bytes.
 * VideoConvertFragment is then hosted, both rows are selected and converted. The test expects the
 * audio bytes written unchanged to clip.m4a in the registry's root, and the file passed to the
 * media scanner. For the silent video it expects no file and a toast. Afterwards the speed and
 * time readouts must hold plausible values.
 */
package video.convert

import android.media.MediaFormat
import android.provider.MediaStore
import androidx.core.view.isVisible
import files.deviceFile
import files.host
import files.idle
import files.mediaRows
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import storage.FileRegistry
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoConvertTest {
    @Test
    fun convertWritesTheSelectedVideosAudioTracksIntoTheDownloadFolder() {
        val clip = deviceFile("Movies/clip.mp4")
        val mute = deviceFile("Movies/mute.mp4")
        val sound = byteArrayOf(1, 2, 3, 4)
        // Each video gets a one-byte AVC track, so the extractor finds a video track in both
        // files.
        for (video in listOf(clip, mute)) ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path), MediaFormat.createVideoFormat("video/avc", 640, 360), byteArrayOf(9))
        // KEY_DURATION is in microseconds, so 60,000,000 is 60 seconds of audio.
        val audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 60_000_000) }
        // Only clip gets the audio track, whose bytes 1, 2, 3, 4 are what the output file must
        // contain.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.path), audioFormat, sound)
        mediaRows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, mute)
        val binding = host(VideoConvertFragment()).binding
        idle { binding.rvVideo.childCount == 2 }
        // A long click starts selection, and a plain click on the other row adds it, so both
        // videos are selected.
        binding.rvVideo.getChildAt(0).performLongClick()
        binding.rvVideo.getChildAt(1).performClick()
        idle { binding.btnConvert.isVisible && binding.btnConvert.isEnabled }

        binding.btnConvert.performClick()
        // Progress shows and the button is disabled as soon as the click returns, before any
        // conversion work has been run.
        assertTrue(binding.llConverterProgress.isVisible && !binding.btnConvert.isEnabled)
        idle { !binding.llConverterProgress.isVisible }
        assertTrue(binding.btnConvert.isEnabled)
        val audio = File(GlobalContext.get().get<FileRegistry>().rootDir(), "clip.m4a")
        assertArrayEquals(sound, audio.readBytes())
        assertTrue(audio.path in ShadowMediaScannerConnection.getSavedPaths())
        assertFalse(File(audio.parent, "mute.m4a").exists())
        assertEquals("This video has no audio track", ShadowToast.getTextOfLatestToast())
        // The speed label reads like "1.5x". The trailing x is stripped so the number can be
        // parsed and compared with 1. The time label must be two digit pairs such as "00:05".
        assertTrue(binding.tvSpeed.text.removeSuffix("x").toString().toDouble() > 1)
        assertTrue(Regex("\\d\\d:\\d\\d").matches(binding.tvTime.text))
    }
}
