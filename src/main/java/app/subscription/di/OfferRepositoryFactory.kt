/*
 * Builds an OfferRepository for Koin from one dependency resolved by type in the scope it is
 * called with.
 */
package app.subscription.di

import app.subscription.OfferRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OfferRepositoryFactory : (Scope, ParametersHolder) -> OfferRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OfferRepository {
        return OfferRepository(
            scope.get(),
        )
    }
}
