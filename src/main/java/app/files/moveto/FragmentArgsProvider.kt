/*
 * Supplies the parameters Koin uses for the move-to presenter, built by DialogScopeProvider from
 * the dialog fragment on every call.
 */
package app.files.moveto

import app.util.DialogScopeProvider
import org.koin.core.parameter.ParametersHolder

class FragmentArgsProvider(
    private val fragment: FileMoveToDialogFragment
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return DialogScopeProvider.parametersFor(this.fragment)
    }
}
