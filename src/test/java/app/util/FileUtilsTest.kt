/*
 * Checks how FileUtils sorts extensions into video, audio, image, removable and supported,
 * regardless of letter case, and how it takes an extension from a path.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class FileUtilsTest {

    @Test
    fun extensionsAreToldApart() {
        // Each extension maps to five flags in that order; folder and pdf are supported but not
        // removable, while exe and the empty string match none.
        val kinds = listOf("mp4", "MKV", "mp3", "m4a", "jpg", "PNG", "pdf", "folder", "exe", "").associateWith {
            listOf(FileUtils.isVideo(it), FileUtils.isAudio(it), FileUtils.isImage(it), FileUtils.isRemovable(it), FileUtils.isSupported(it))
        }
        val t = true
        val f = false
        assertEquals(listOf(t, f, f, t, t), kinds["mp4"])
        assertEquals(listOf(t, f, f, t, t), kinds["MKV"])
        assertEquals(listOf(f, t, f, t, t), kinds["mp3"])
        assertEquals(listOf(f, t, f, t, t), kinds["m4a"])
        assertEquals(listOf(f, f, t, t, t), kinds["jpg"])
        assertEquals(listOf(f, f, t, t, t), kinds["PNG"])
        assertEquals(listOf(f, f, f, f, t), kinds["pdf"])
        assertEquals(listOf(f, f, f, f, t), kinds["folder"])
        assertEquals(listOf(f, f, f, f, f), kinds["exe"])
        assertEquals(listOf(f, f, f, f, f), kinds[""])
        // Only the file name's dot counts: the dot in the a.b directory is ignored, and clip with
        // no dot gives an empty string.
        assertEquals("mp4", FileUtils.getFileExtension("/a.b/clip.mp4"))
        assertEquals("", FileUtils.getFileExtension("/a.b/clip"))
    }
}
