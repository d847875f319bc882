/*
 * Koin definition that builds a SplashPresenter from the UserPreferences, StorageChecker,
 * Analytics and savedState Bundle resolved in the scope, passed positionally in that order; the
 * parameters holder is unused.
 */
package modules

import android.os.Bundle
import analytics.Analytics
import user.UserPreferences
import org.koin.core.parameter.ParametersHolder
import net.galvivik.helper.splash.SplashPresenter
import org.koin.core.scope.Scope
import storage.StorageChecker

/**
 * Фабрика создания презентера.
 */
class SplashPresenterFactory : Function2<Scope, ParametersHolder, SplashPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): SplashPresenter {
    val userPreferences = scope.get<UserPreferences>()
    val storageChecker = scope.get<StorageChecker>()
    val analytics = scope.get<Analytics>()
    val savedState = scope.get<Bundle>()

    return SplashPresenter(userPreferences, storageChecker, analytics, savedState)
  }
}
