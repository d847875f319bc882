/*
 * Koin factory that builds GetSubscriptionStatusUseCase by resolving its three constructor
 * arguments from the given scope and ignoring the passed parameters.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSubscriptionStatusUseCaseFactory :
    (Scope, ParametersHolder) -> GetSubscriptionStatusUseCase {

    /**
     * getBluesnapOrderInfoUseCase and getRobokassaSubscriptionInfoUseCase must both be resolvable,
     * or building GetSubscriptionStatusUseCase throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubscriptionStatusUseCase {
        // Each scope.get() takes its type from the matching constructor parameter, so a type with
        // no definition makes this call throw.
        return GetSubscriptionStatusUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
