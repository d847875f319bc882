/*
 * Moxy view contract for the PDF viewer: loader and error commands run once, while title, file
 * path and document are kept and replayed to a reattached view.
 */
package app.pdf

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PdfViewerView : MvpView {
    @OneExecution
    fun showLoader()

    @AddToEndSingle
    fun showTitle(title: String)

    @OneExecution
    fun showErrorMessage(message: String)

    @AddToEndSingle
    fun showFilePath(filePath: String)

    @AddToEndSingle
    fun showDocument()
}
