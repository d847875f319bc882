package app.subscription.prices

import androidx.fragment.app.Fragment
import app.util.DialogScopeProvider
import org.koin.core.parameter.ParametersHolder

/** The paywall presenter's Koin parameters: the dialog's arguments. */
class PresenterParameters(private val fragment: Fragment) : () -> ParametersHolder {
    override fun invoke() = DialogScopeProvider.parametersFor(fragment)
}
