/*
 * Koin definition that builds a QualityPresenter from six scope bindings: Context, Analytics,
 * WifiProvider, Subscription, BannerAdManager and the savedState Bundle. All are resolved before
 * the constructor runs, so a missing one throws first, and the parameters are not read.
 */
package modules

import android.content.Context
import android.os.Bundle
import analytics.Analytics
import net.galvivik.helper.feature.subscription.Subscription
import org.koin.core.parameter.ParametersHolder
import net.galvivik.helper.browser.quality.QualityPresenter
import org.koin.core.scope.Scope
import wifi.WifiProvider
import ads.BannerAdManager

/**
 * Фабрика для создания [QualityPresenter].
 */
class QualityPresenterFactory : Function2<Scope, ParametersHolder, QualityPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): QualityPresenter {
    val context = scope.get<Context>()
    val analytics = scope.get<Analytics>()
    val wifiProvider = scope.get<WifiProvider>()
    val subscription = scope.get<Subscription>()
    val bannerAdManager = scope.get<BannerAdManager>()
    val savedState = scope.get<Bundle>()

    // This argument order must match the presenter constructor.
    return QualityPresenter(context, analytics, wifiProvider, subscription, bannerAdManager, savedState)
  }
}
