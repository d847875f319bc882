/*
 * Creates a SignInPresenter for Koin, filling its six constructor parameters with instances
 * resolved from the scope.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SignInPresenterFactory : (Scope, ParametersHolder) -> SignInPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInPresenter {
        // Resolution happens on each call, so each presenter built here gets whatever the scope
        // returns at that time.
        return SignInPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
