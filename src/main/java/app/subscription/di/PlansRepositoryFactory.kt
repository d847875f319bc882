/*
 * Builds a PlansRepository for Koin from a single dependency resolved out of the scope on each
 * invocation.
 */
package app.subscription.di

import products.PlansRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlansRepositoryFactory : (Scope, ParametersHolder) -> PlansRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlansRepository {
        return PlansRepository(
            scope.get(),
        )
    }
}
