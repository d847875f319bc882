/*
 * Koin definition that builds a SearchMenuPresenter from the savedState Bundle in the scope alone,
 * ignoring the parameters.
 */
package modules

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import net.galvivik.helper.files.search.menu.SearchMenuPresenter
import org.koin.core.scope.Scope

class SearchMenuPresenterFactory : Function2<Scope, ParametersHolder, SearchMenuPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): SearchMenuPresenter {
    return SearchMenuPresenter(scope.get<Bundle>())
  }
}
