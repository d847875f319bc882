/*
 * Koin definition that creates a MainNavigator holding the calling scope, from which it later
 * resolves its Context.
 */
package modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Одиночка навигатора.
 */
object NavigatorSingleton : Function2<Scope, ParametersHolder, MainNavigator> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): MainNavigator {
    return MainNavigator(
      scope
    )
  }
}
