/*
 * Koin factory for IsNeedShowEntranceOfferUseCase that ignores the passed parameters and builds a
 * new instance on each invoke.
 */
package app.subscription.di

import app.subscription.IsNeedShowEntranceOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces IsNeedShowEntranceOfferUseCase from the scope's user data source and application
 * context.
 */
internal class IsNeedShowEntranceOfferUseCaseFactory :
    (Scope, ParametersHolder) -> IsNeedShowEntranceOfferUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsNeedShowEntranceOfferUseCase {
        // Both arguments are resolved by type, and either one missing throws here.
        return IsNeedShowEntranceOfferUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
