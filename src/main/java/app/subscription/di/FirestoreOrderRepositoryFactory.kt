/*
 * Creates a FirestoreOrderRepository for Koin, resolving its one constructor dependency from the
 * scope each time the factory is invoked.
 */
package app.subscription.di

import app.subscription2.FirestoreOrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FirestoreOrderRepositoryFactory : (Scope, ParametersHolder) -> FirestoreOrderRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirestoreOrderRepository {
        return FirestoreOrderRepository(
            scope.get(),
        )
    }
}
