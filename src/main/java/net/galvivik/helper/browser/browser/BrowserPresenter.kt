/*
 * Drives the browser screen: it turns typed text into a URL to load, and for supported pages it
 * fetches downloadable content, updates the download button, and publishes each parsed result on
 * events. processUrl cancels any earlier parse job and starts ad loading. It then runs a
 * host-specific info flow, and each value from that flow restarts parsing of the page body. The
 * contents of the newest result are kept in items. The session is restarted when the first view
 * attaches and stopped on destroy.
 */
package net.galvivik.helper.browser.browser

import ads.BannerAdManager
import analytics.Analytics
import android.net.Uri
import android.util.Patterns
import android.webkit.CookieManager
import browserview.BrowserView
import content.ContentResult
import content.DownloadContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.browser.home.DownloadButton
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import session.SessionDataStore
import session.SessionManager
import urlcheck.UrlChecker
import utils.host
import utils.secondLevelDomain

@InjectViewState
class BrowserPresenter(
    private val dataStore: SessionDataStore,
    private val sessionManager: SessionManager,
    private val analytics: Analytics,
    private val cookieManager: CookieManager,
    private val urlChecker: UrlChecker,
    private val youtubeInfoUseCase: GetInfoFromYoutubeUseCase,
    private val instagramInfoUseCase: GetInfoFromInstagramUseCase,
    private val savefromParseUseCase: ParseFromSavefromUseCase,
    private val bannerAdManager: BannerAdManager,
) : MvpPresenter<BrowserView>() {

    /**
     * Holds the collector launched by the last processUrl call, so that the next call can cancel
     * it before starting a new parse.
     */
    private var pendingJob: Job? = null
    /**
     * Has no replay and a single buffer slot that drops the oldest value, so emit never suspends,
     * and a collector that subscribes late misses earlier results.
     */
    val events = MutableSharedFlow<ContentResult>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Contents of the most recent parsed result; it is cleared when parsing starts and when it
     * fails.
     */
    private var items = listOf<DownloadContent>()

    fun openUrl(url: String) {
        // Any text starting with "http" is loaded unchanged. Text that matches the web URL pattern
        // gets an http prefix. Anything else, such as "red cats" (the space fails the pattern),
        // becomes an encoded search query.
        val parsedUrl = when {
            url.startsWith("http") -> url
            Patterns.WEB_URL.matcher(url).matches() -> "http://$url"
            else -> "https://google.com//search?q=${Uri.encode(url)}"
        }
        viewState.loadUrl(parsedUrl)
    }

    fun processUrl(url: String, pageBody: String = "", cookie: String = "") {
        val domain = url.secondLevelDomain()
        analytics.logEvent("main_screen_link_insert", mapOf("domain" to domain))

        // cancel any pending job
        pendingJob?.takeIf { it.isActive }?.cancel()

        // Unsupported URLs get a disabled button, and no job is launched for them.
        if (urlChecker.isSupported(url)) {
            viewState.setDownloadButtonState(DownloadButton.State.LOADING)

            // load ad then parse a url
            bannerAdManager.load(presenterScope)

            val host = url.host()
            // The cookie store is flushed to persistent storage before the Instagram request,
            // which also receives the page's cookie string.
            if (host.contains("instagram")) {
                cookieManager.flush()
            }
            // YouTube is checked first. Other supported hosts get a single Empty(0) value, so the
            // page parse still runs exactly once.
            val linkParseFlow = when {
                host.contains("youtube") -> youtubeInfoUseCase(url)
                host.contains("instagram") -> instagramInfoUseCase(GetInfoFromInstagramUseCase.Params(url, cookie))
                else -> flowOf(ContentResult.Empty(0))
            }

            // parse the page content itself
            val pageParseFlow = flow {
                // Wrapping the call in flow defers it until collection, so each value from
                // linkParseFlow invokes the savefrom use case again.
                emitAll(savefromParseUseCase(ParseFromSavefromUseCase.Params(url, pageBody)))
            }
                .onStart { items = emptyList() }
                .catch { error ->
                    // switch error button state
                    items = emptyList()
                    // This catch handles only errors from the savefrom flow and the onStart above
                    // it, not errors from the transforms below or from linkParseFlow.
                    viewState.setDownloadButtonState(DownloadButton.State.DISABLE)

                    // log failure
                    val errorMessage = error.message?.take(24)
                    // The message is cut to at most 24 characters and is null when the exception
                    // has none.
                    analytics.logEvent("main_screen_content_failed", mapOf("domain" to domain, "message" to errorMessage))
                }
                .transformLatest { parsed ->
                    items = parsed.contents
                    // transformLatest cancels handling of a result if a newer one arrives before
                    // that handling finishes.
                    emit(parsed)
                }
                .transformLatest { parsed ->
                    events.emit(parsed)
                    emit(parsed)
                }

            // save a pending job
            pendingJob = linkParseFlow
                .flatMapLatest { pageParseFlow }
                .onStart { viewState.setDownloadButtonState(DownloadButton.State.LOADING) }
                .launchIn(presenterScope)
        } else {
            // change button to not available state
            viewState.setDownloadButtonState(DownloadButton.State.DISABLE)

            // log url is not available
            analytics.logEvent("main_screen_link_na", mapOf("domain" to domain))
        }
    }

    /**
     * The session is stopped, then started again after 10 ms. runCatching swallows any failure, so
     * a failed restart is not reported.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            runCatching {
                sessionManager.stopSession()
                delay(10)
                sessionManager.startSession()
            }
        }
    }

    override fun onDestroy() {
        sessionManager.stopSession()
    }
}
