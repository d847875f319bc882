/*
 * Decides whether the file named in the intent's data is a PDF by reading its first five bytes and
 * comparing them with the "%PDF-" signature. It then drives the view through loader, title and
 * path, and finally either showDocument or the NOT_PDF error.
 */
package net.galvivik.helper.feature.pdf

import android.content.Intent
import app.pdf.PdfViewerView
import base.BaseViewState
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import java.io.File

class PdfViewerPresenter(intent: Intent) : MvpPresenter<PdfViewerView>() {

    /**
     * With no data URI the path is empty, the read fails, and the error is shown.
     */
    val file = File(intent.data?.path.orEmpty())

    override fun onFirstViewAttach() {
        viewState.showLoader()
        viewState.showTitle(file.name)
        viewState.showFilePath(file.path)
        // runCatching turns any read failure into null. A file shorter than five bytes leaves
        // zeros at the end of the array, so a two-byte file never matches.
        val header = runCatching { file.inputStream().use { s -> ByteArray(5).also { s.read(it) } } }.getOrNull()
        if (header?.contentEquals("%PDF-".toByteArray()) == true) viewState.showDocument() else onRenderFailed()
    }

    fun onRenderFailed() = viewState.showErrorMessage(NOT_PDF)

    companion object {
        const val NOT_PDF = "This file is not a PDF document"
    }
}

class `PdfViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PdfViewerViewState()
}

class PdfViewerViewState : BaseViewState<PdfViewerView>(), PdfViewerView {
    override fun showLoader() = once("showLoader") { it.showLoader() }
    override fun showTitle(title: String) = single("showTitle") { it.showTitle(title) }
    override fun showErrorMessage(message: String) = once("showErrorMessage") { it.showErrorMessage(message) }
    override fun showFilePath(filePath: String) = single("showFilePath") { it.showFilePath(filePath) }
    override fun showDocument() = single("showDocument") { it.showDocument() }
}
