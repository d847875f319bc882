/*
 * Koin definition that builds a LoginPresenter from the CookieManager and savedState Bundle bound
 * in the scope; the parameters holder is ignored.
 */
package modules

import android.os.Bundle
import android.webkit.CookieManager
import org.koin.core.parameter.ParametersHolder
import net.galvivik.helper.browser.login.LoginPresenter
import org.koin.core.scope.Scope

class LoginPresenterFactory : Function2<Scope, ParametersHolder, LoginPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginPresenter {
    val cookieManager = scope.get<CookieManager>()
    val savedState = scope.get<Bundle>()

    return LoginPresenter(cookieManager, savedState)
  }
}
