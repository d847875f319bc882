/*
 * Koin definition that builds a ChooserPresenter from the Context, Analytics and savedState Bundle
 * looked up in the scope, ignoring the parameters; scope.get throws if any of these has no
 * binding.
 */
package modules

import android.content.Context
import android.os.Bundle
import analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import net.galvivik.helper.browser.chooser.ChooserPresenter
import org.koin.core.scope.Scope

/**
 * Фабрика создания [ChooserPresenter].
 */
class ChooserPresenterFactory : Function2<Scope, ParametersHolder, ChooserPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): ChooserPresenter {
    val context = scope.get<Context>()
    val analytics = scope.get<Analytics>()
    val savedState = scope.get<Bundle>()

    return ChooserPresenter(context, analytics, savedState)
  }
}
