/*
 * Combines the browser and subscription modules with one shared Analytics instance and a new
 * BannerAdManager per injection.
 */
package modules

import ads.BannerAdManager
import analytics.Analytics
import browser.BrowserModule
import app.subscription.di.subscriptionModule
import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModule {
    val module: Module = module {
        includes(BrowserModule.module)
        includes(subscriptionModule)
        single { Analytics() }
        factory { BannerAdManager() }
    }
}
