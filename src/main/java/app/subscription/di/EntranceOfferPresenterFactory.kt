/*
 * Builds an EntranceOfferPresenter for Koin from two dependencies resolved out of the scope.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.experiments.entrance.EntranceOfferPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EntranceOfferPresenterFactory : (Scope, ParametersHolder) -> EntranceOfferPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EntranceOfferPresenter {
        // Each scope.get() takes its type from the constructor parameter in that position.
        return EntranceOfferPresenter(
            scope.get(),
            scope.get(),
        )
    }
}
