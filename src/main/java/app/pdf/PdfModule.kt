/*
 * Registers a Koin factory that builds a fresh PdfViewerPresenter through PdfPresenterFactory on
 * each request.
 */
package app.pdf

import org.koin.core.module.Module
import org.koin.dsl.module

object PdfModule {
    val pdfModule: Module = module {
        // Binds PdfViewerPresenter to PdfPresenterFactory.
        factory(definition = PdfPresenterFactory())
    }
}
