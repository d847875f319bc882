package app.subscription.di

import app.subscription.products.PlansRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invoke builds a new PlansRepository. Any sharing depends on how this factory is registered.
 */
internal class PlansRepositoryFactory : (Scope, ParametersHolder) -> PlansRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlansRepository {
        return PlansRepository(
            applicationContext = scope.get(),
        )
    }
}
