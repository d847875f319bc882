/*
 * Creates a ProductsInteractor for Koin from two dependencies, each resolved from the scope by the
 * type of its constructor parameter.
 */
package app.subscription.di

import products.ProductsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProductsInteractorFactory : (Scope, ParametersHolder) -> ProductsInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductsInteractor {
        return ProductsInteractor(
            scope.get(),
            scope.get(),
        )
    }
}
