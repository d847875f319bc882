/*
 * Koin definition that wraps the calling scope in a new MainIntentProvider, which later resolves
 * its Context from that scope.
 */
package modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Одиночка главного интента.
 */
object MainIntentSingleton : Function2<Scope, ParametersHolder, MainIntentProvider> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): MainIntentProvider {
    return MainIntentProvider(
      scope
    )
  }
}
