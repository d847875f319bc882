/*
 * Builds a PaymentPresenter for Koin by resolving all nine constructor dependencies from the given
 * scope.
 */
package app.subscription.di

import net.galvivik.helper.feature.subscription.payment.PaymentPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentPresenterFactory : (Scope, ParametersHolder) -> PaymentPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentPresenter {
        // Calls match constructor parameters by position and take their types from them; a new
        // parameter needs another call here.
        return PaymentPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
