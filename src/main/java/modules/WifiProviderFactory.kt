package modules

import android.net.wifi.WifiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wifi.WifiProvider
import android.app.Application

class WifiProviderFactory : Function2<Scope, ParametersHolder, WifiProvider> {

  /**
   * Builds a WifiProvider from the Application and WifiManager in the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WifiProvider {
    val context = scope.get<Application>()
    val manager = scope.get<WifiManager>()

    return WifiProvider(context, manager)
  }
}
