package app.pdf

import androidx.datastore.preferences.protobuf.i1_2
import net.galvivik.helper.feature.pdf.PdfViewerPresenter

object PdfModule {
    val pdfModule: ko.a_2 = i1_2.s { module: ko.a_2 ->
        val factory = PdfPresenterFactory()
        val scopeQualifier: mo.b_2 = no.b_2.c
        // Binds PdfViewerPresenter to PdfPresenterFactory under the no.b_2.c qualifier.
        android.support.v4.media.h_2.f(go.a_2(scopeQualifier, PdfViewerPresenter::class, null, factory, 2), module)
    }
}
