package modules

import ads.BannerAdManager
import analytics.Analytics
import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModule {
    val module: Module = module {
        single { Analytics() }
        factory { BannerAdManager() }
    }
}
