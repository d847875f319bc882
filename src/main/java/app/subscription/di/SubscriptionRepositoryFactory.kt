/*
 * Creates a SubscriptionRepository for Koin, resolving its single constructor dependency from the
 * scope whenever this factory is invoked.
 */
package app.subscription.di

import app.subscription2.SubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscriptionRepositoryFactory : (Scope, ParametersHolder) -> SubscriptionRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepository {
        return SubscriptionRepository(
            scope.get(),
        )
    }
}
