package video.convert

import android.provider.MediaStore
import androidx.core.view.isVisible
import files.deviceFile
import files.host
import files.idle
import files.mediaRows
import files.testNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoConvertTest {
    @Test
    fun convertButtonReachesItsPresenterAndShowsTheConversionState() {
        testNavigator()
        mediaRows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, deviceFile("Movies/clip.mp4"))
        val binding = host(VideoConvertFragment()).binding
        idle { binding.rvVideo.childCount == 1 }
        assertFalse(binding.btnConvert.isVisible)

        binding.rvVideo.getChildAt(0).performLongClick()
        idle { binding.btnConvert.isVisible && binding.btnConvert.isEnabled }
        binding.btnConvert.performClick()
        idle { binding.llConverterProgress.isVisible }
        assertFalse(binding.btnConvert.isEnabled)
        assertEquals("00:00", binding.tvTime.text.toString())
    }
}
