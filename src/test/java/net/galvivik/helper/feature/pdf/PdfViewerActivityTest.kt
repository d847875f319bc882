/*
 * Checks that a PDF row in DocumentsFragment opens PdfViewerActivity with the file's name and
 * path, and that a file whose content is plain text shows the NOT_PDF error. The NoRenderer shadow
 * stands in for PdfRenderer so the viewer can be created with no pages rendered. The viewer is
 * built either from the intent the list started or from the navigator's openMediaIntent for a
 * path.
 */
package net.galvivik.helper.feature.pdf

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.example.savefromNew.R
import documents.DocumentsFragment
import files.deviceFile
import files.host
import files.idle
import files.mediaRows
import files.texts
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfViewerActivityTest.NoRenderer::class])
class PdfViewerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Robolectric records started activities without launching them, so a captured intent is
     * turned into a real activity here.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()

    private fun open(file: File) = open(GlobalContext.get().get<Navigator>().openMediaIntent(file.path))

    @Test
    fun aPdfRowOfTheDocumentsListOpensThePdfViewerWhichRejectsANonPdf() {
        // The file gets the PDF header and end-of-file markers, so it looks like a PDF by its
        // bytes.
        val pdf = deviceFile("Documents/doc.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        mediaRows(MediaStore.Files.getContentUri("external"), pdf)
        val list = host(DocumentsFragment()).binding.rvVideo
        idle { "doc.pdf" in list.texts() }
        // The row is found by its text, since header rows may come before it.
        list.getChildAt(list.texts().indexOf("doc.pdf")).performClick()
        val activity = open(shadowOf(app).nextStartedActivity)
        assertEquals("doc.pdf", activity.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(pdf.path, activity.findViewById<TextView>(R.id.tv_path).text)

        // The .pdf name alone is not enough: the plain-text content must be rejected.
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
