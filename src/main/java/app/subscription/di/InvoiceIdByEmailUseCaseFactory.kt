/*
 * Builds InvoiceIdByEmailUseCase for Koin, resolving its one constructor dependency from the scope
 * and ignoring the parameters it is given.
 */
package app.subscription.di

import app.subscription2.InvoiceIdByEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InvoiceIdByEmailUseCaseFactory : (Scope, ParametersHolder) -> InvoiceIdByEmailUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InvoiceIdByEmailUseCase {
        return InvoiceIdByEmailUseCase(
            scope.get(),
        )
    }
}
