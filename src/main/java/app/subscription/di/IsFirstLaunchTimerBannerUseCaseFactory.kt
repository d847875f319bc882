/*
 * Creates an IsFirstLaunchTimerBannerUseCase for Koin; its single constructor argument is whatever
 * the passed scope resolves for that parameter's type.
 */
package app.subscription.di

import app.subscription.IsFirstLaunchTimerBannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IsFirstLaunchTimerBannerUseCaseFactory : (Scope, ParametersHolder) -> IsFirstLaunchTimerBannerUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsFirstLaunchTimerBannerUseCase {
        return IsFirstLaunchTimerBannerUseCase(
            scope.get(),
        )
    }
}
