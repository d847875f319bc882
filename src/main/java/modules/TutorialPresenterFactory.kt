/*
 * Koin definition that builds a TutorialPresenter from the UserDataSource and Analytics in the
 * scope; unlike the other presenter factories here, it takes no savedState Bundle.
 */
package modules

import analytics.Analytics
import userdata.UserDataSource
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TutorialPresenterFactory : Function2<Scope, ParametersHolder, TutorialPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): TutorialPresenter {
    val userDataSource = scope.get<UserDataSource>()
    val analytics = scope.get<Analytics>()

    return TutorialPresenter(userDataSource, analytics)
  }
}
