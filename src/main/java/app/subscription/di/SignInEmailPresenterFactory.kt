/*
 * Builds a SignInEmailPresenter for Koin by resolving its six constructor dependencies from the
 * scope.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SignInEmailPresenterFactory : (Scope, ParametersHolder) -> SignInEmailPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInEmailPresenter {
        // Argument order follows the constructor; each get() infers its type from the parameter it
        // fills.
        return SignInEmailPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
