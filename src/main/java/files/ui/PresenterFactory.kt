package files.ui

import app.util.DialogScopeProvider
import org.koin.core.parameter.ParametersHolder

// Supplies the injection parameters used when the presenter is resolved.
class PresenterFactory(private val filesFragment: FilesFragment) : () -> ParametersHolder {
    /**
     * Builds the parameters from this fragment each time it is invoked.
     */
    override operator fun invoke(): ParametersHolder = DialogScopeProvider.parametersFor(filesFragment)
}
