/*
 * Builds a SubscriptionPricesPresenter for Koin from seven dependencies resolved out of the scope.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.prices.SubscriptionPricesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscriptionPricesPresenterFactory :
    (Scope, ParametersHolder) -> SubscriptionPricesPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionPricesPresenter {
        // Each get() is typed by the constructor parameter at its position; if any type lacks a
        // definition in the scope, Koin throws and nothing is built.
        return SubscriptionPricesPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
