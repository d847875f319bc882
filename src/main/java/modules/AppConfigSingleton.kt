/*
 * Koin definition function that ignores its scope and parameters and creates a new AppConfig on
 * every invocation.
 */
package modules

import app.files.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Одиночка [AppConfig].
 */
object AppConfigSingleton : Function2<Scope, ParametersHolder, AppConfig> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfig {
    return AppConfig()
  }
}
