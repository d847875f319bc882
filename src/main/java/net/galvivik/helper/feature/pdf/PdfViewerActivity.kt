/*
 * Shows a PDF file as a vertical stack of page images. The presenter, which Koin builds from the
 * launching intent, checks the file and calls the view methods here in turn: loader, title, path,
 * then either showDocument or showErrorMessage. showDocument renders every page into its own
 * bitmap. When opening or rendering throws an IOException, it calls presenter.onRenderFailed,
 * which ends in showErrorMessage. newIntent puts the file path into the intent's data, where the
 * presenter reads it back.
 */
package net.galvivik.helper.feature.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import androidx.core.view.isVisible
import app.pdf.PdfViewerView
import com.example.savefromNew.R
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.pdf.databinding.ActivityPdfViewerBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import java.io.File
import java.io.IOException

class PdfViewerActivity : MvpAppCompatActivity(), PdfViewerView {

    private val binding by lazy { ActivityPdfViewerBinding.bind(layoutInflater.inflate(R.layout.activity_pdf_viewer, null)) }
    private val presenter: PdfViewerPresenter by moxyPresenter { get { parametersOf(intent) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun showLoader() {
        binding.pbLoader.isVisible = true
    }

    override fun showTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun showFilePath(filePath: String) {
        binding.tvPath.text = filePath
    }

    override fun showErrorMessage(message: String) {
        binding.pbLoader.isVisible = false
        binding.tvError.text = message
        binding.tvError.isVisible = true
    }

    override fun showDocument() {
        // Clears the pages from any earlier call, so a second call does not stack the pages twice.
        binding.llPages.removeAllViews()
        try {
            // A missing file makes the open throw FileNotFoundException, an IOException, which
            // reaches the catch below. use closes each page before the next one opens, since
            // PdfRenderer allows only one open page at a time.
            PdfRenderer(ParcelFileDescriptor.open(presenter.file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                for (i in 0 until renderer.pageCount) renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    // A new ARGB bitmap starts fully transparent. Filling it white first gives
                    // pages that paint no background of their own a white sheet.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // adjustViewBounds lets the ImageView size its height to the bitmap's aspect
                    // ratio.
                    binding.llPages.addView(ImageView(this).apply { setImageBitmap(bitmap); adjustViewBounds = true })
                }
            }
            binding.pbLoader.isVisible = false
        } catch (e: IOException) {
            presenter.onRenderFailed()
        }
    }

    companion object {
        fun newIntent(context: Context, path: String) =
            Intent(context, PdfViewerActivity::class.java).setData(Uri.fromFile(File(path)))
    }
}
