/*
 * Builds a PricesRepository for Koin, taking its one constructor argument from the scope by the
 * parameter's type.
 */
package app.subscription.di

import products.PricesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PricesRepositoryFactory : (Scope, ParametersHolder) -> PricesRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PricesRepository {
        return PricesRepository(
            scope.get(),
        )
    }
}
