package app.pdf

import android.content.Intent
import androidx.activity.m_2
import net.galvivik.helper.feature.pdf.PdfViewerPresenter

class PdfPresenterFactory : (oo.d_2, lo.a_2) -> PdfViewerPresenter {
    override fun invoke(scope: oo.d_2, paramsHolder: lo.a_2): PdfViewerPresenter {
        // The cast throws if the resolved value is null or not an Intent.
        val intent = m_2.b(scope, "\$this\$factory", paramsHolder, "it", Intent::class.java, null, null) as Intent
        return PdfViewerPresenter(intent)
    }
}
