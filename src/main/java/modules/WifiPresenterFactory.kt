package modules

import android.net.wifi.WifiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wifi.WifiProvider
import android.app.Application as ApplicationContext

class WifiPresenterFactory : Function2<Scope, ParametersHolder, WifiProvider> {

  /**
   * Builds a WifiProvider, not a presenter, from ApplicationContext and WifiManager in the scope.
   */
  override fun invoke(scope: Scope, p: ParametersHolder): WifiProvider {
    val context = scope.get<ApplicationContext>()
    val manager = scope.get<WifiManager>()

    return WifiProvider(context, manager)
  }
}
