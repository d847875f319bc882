/*
 * Koin module for the browser feature. It includes DownloadsModule, keeps session storage, the
 * session manager and the WebView CookieManager as singletons, and builds a new checker, parsing
 * use case or presenter on each request.
 */
package browser

import android.webkit.CookieManager
import mivevio.DownloadsModule
import modules.ChooserPresenterFactory
import net.galvivik.helper.browser.browser.BrowserPresenter
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import org.koin.dsl.module
import session.SessionDataStore
import session.SessionManager
import urlcheck.UrlChecker

object BrowserModule {
    val module = module {
        includes(DownloadsModule)
        single { SessionDataStore() }
        single { SessionManager() }
        single { CookieManager.getInstance() }
        factory { UrlChecker() }
        factory { GetInfoFromYoutubeUseCase() }
        factory { GetInfoFromInstagramUseCase() }
        factory { ParseFromSavefromUseCase() }
        // Each of the nine arguments is resolved by type from the Koin graph, and a missing
        // definition throws when the presenter is requested.
        factory { BrowserPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory(definition = ChooserPresenterFactory())
    }
}
