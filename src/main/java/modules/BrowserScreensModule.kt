/*
 * Koin definitions for the browser-side screens: the tooltips module, one YouTube API client,
 * single CookieManager and WifiManager instances, and factories that build a new presenter or
 * helper on every request. Several presenters come from factory classes passed as definitions, and
 * the update presenter takes its last argument from the injection parameters. The YouTube client
 * reaches whichever server the configured URL names, since an interceptor rewrites every request's
 * scheme, host and port.
 */
package modules

import android.content.Context
import android.net.wifi.WifiManager
import android.webkit.CookieManager
import calnenor.VideoCollectionsUseCase
import calnenor.GetYtVideoCollectionsUseCase
import com.example.savefromNew.R
import kotlinx.serialization.json.Json
import lm.PermissionsService
import net.galvivik.helper.feature.calnenor.VideoCollectionsPresenter
import net.galvivik.helper.feature.update.UpdatePresenter
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ui.tooltips.TooltipsModule
import youtube.YoutubeApi

/** Video collections, tutorial, tooltips, update, and the browser's sign-in and quality presenters. */
object BrowserScreensModule {
    val module: Module = module {
        includes(TooltipsModule.module)
        // The Koin property yt_api_url wins; the string resource is only the fallback.
        single { youtubeApi(getProperty("yt_api_url", androidContext().getString(R.string.yt_api_url))) }
        factory<VideoCollectionsUseCase> { GetYtVideoCollectionsUseCase(androidContext(), get()) }
        factory { VideoCollectionsPresenter(get(), get(), get()) }
        factory(definition = TutorialPresenterFactory())
        single { CookieManager.getInstance() }
        factory(definition = LoginPresenterFactory())
        single { androidContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
        factory(definition = WifiProviderFactory())
        factory(definition = QualityPresenterFactory())
        factory { PermissionsService() }
        // its own downloader: the update screen takes every listener off it and closes it
        factory { UpdatePresenter(androidContext(), fc.Fetch(), get(), get(), get(), it.get()) }
    }

    /** The YouTube Data API client, sent to the server that the setting (or a Koin property) names: scheme, host and port. */
    private fun youtubeApi(url: String): YoutubeApi {
        val server = url.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val target = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(request.newBuilder().url(target).build())
        }.build()
        // Unknown JSON fields are skipped instead of failing decoding.
        return Retrofit.Builder().baseUrl(server).client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(YoutubeApi::class.java)
    }
}
