/*
 * Builds a DisableAdsPresenter for Koin by resolving its single constructor dependency from the
 * given scope, with the type inferred from the constructor.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.disableads.DisableAdsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DisableAdsPresenterFactory : (Scope, ParametersHolder) -> DisableAdsPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DisableAdsPresenter {
        return DisableAdsPresenter(
            scope.get(),
        )
    }
}
