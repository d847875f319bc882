/*
 * Koin definition that builds a PdfViewerPresenter, resolving its constructor argument by type
 * from the given scope with scope.get().
 */
package app.pdf

import net.galvivik.helper.feature.pdf.PdfViewerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PdfPresenterFactory : (Scope, ParametersHolder) -> PdfViewerPresenter {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): PdfViewerPresenter {
        // Throws if no Intent is given.
        return PdfViewerPresenter(scope.get())
    }
}
