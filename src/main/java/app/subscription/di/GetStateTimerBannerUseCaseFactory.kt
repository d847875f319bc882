/*
 * Supplies Koin with a GetStateTimerBannerUseCase built from one dependency looked up in the
 * calling scope; the lookup throws when that type has no definition.
 */
package app.subscription.di

import app.subscription.GetStateTimerBannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetStateTimerBannerUseCaseFactory :
    (Scope, ParametersHolder) -> GetStateTimerBannerUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetStateTimerBannerUseCase {
        return GetStateTimerBannerUseCase(
            scope.get(),
        )
    }
}
