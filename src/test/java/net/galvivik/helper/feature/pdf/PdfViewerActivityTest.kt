package net.galvivik.helper.feature.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfViewerActivityTest.NoRenderer::class])
class PdfViewerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(file: File) =
        Robolectric.buildActivity(PdfViewerActivity::class.java, PdfViewerActivity.newIntent(app, file.path)).setup().get()

    @Test
    fun showsTitleAndPathAndRejectsNonPdf() {
        val pdf = File(app.filesDir, "doc.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val activity = open(pdf)
        assertEquals("doc.pdf", activity.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(pdf.path, activity.findViewById<TextView>(R.id.tv_path).text)

        val text = File(app.filesDir, "notes.pdf").apply { writeText("plain text") }
        val error = open(text).findViewById<TextView>(R.id.tv_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(PdfViewerPresenter.NOT_PDF, error.text)
    }

    /** The host has no PDF engine: the renderer opens no pages. */
    @Implements(PdfRenderer::class)
    class NoRenderer {
        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) = Unit

        @Implementation
        protected fun getPageCount() = 0

        @Implementation
        protected fun close() = Unit
    }
}
