/*
 * Creates a PaywallHtmlUseCase for Koin, resolving both constructor dependencies from the scope by
 * the types of the matching parameters.
 */
package app.subscription.di

import app.subscription2.PaywallHtmlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaywallHtmlUseCaseFactory : (Scope, ParametersHolder) -> PaywallHtmlUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaywallHtmlUseCase {
        return PaywallHtmlUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
