/*
 * Drives a BrowserFragment, hosted in a Robolectric activity, through its shadow WebView. Text
 * typed into the address field is submitted with the IME "go" action, and the shadow reports which
 * URL the fragment loaded. The test then answers the fragment's last evaluateJavascript call with
 * page HTML, and the fragment reacts by switching the download button or writing analytics log
 * lines. Media pages come from a LocalServer on loopback, and idleUntil drains the main looper
 * while the fragment's background work runs.
 */
package browser

import base.idleUntil
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import content.DownloadContent
import net.galvivik.helper.browser.chooser.ChooserDialog
import net.galvivik.helper.browser.home.DownloadButton
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import settings.SettingsFragment
import support.SupportFragment
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {
    /**
     * Lazy, so the activity is only built on first use; sharedLinkArgumentOpensThatLink hosts its
     * own fragment and never builds this one.
     */
    private val fragment by lazy { host(BrowserFragment()) }
    /**
     * Getters look the views up again on every read, so they always reflect the hosted fragment's
     * current view.
     */
    private val webView get() = fragment.requireView().findViewById<WebView>(R.id.web_view)!!
    private val button get() = fragment.requireView().findViewById<DownloadButton>(R.id.btn_download)!!

    private fun type(text: String): String {
        // Runs the shadow's successful-load client callbacks for the current page before typing,
        // so each call starts from a finished load.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        fragment.requireView().findViewById<EditText>(R.id.et_url)!!.apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_GO) }
        idle()
        return shadowOf(webView).lastLoadedUrl
    }

    /**
     * Answers whatever script the fragment evaluated last, so it must follow a load that made the
     * fragment evaluate one; JSONObject.quote gives the JSON string form in which
     * evaluateJavascript delivers a string result.
     */
    private fun finishPage(body: String) {
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(body))
    }

    /**
     * Matches by prefix, so any parameters logged after the event name do not affect the check.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith(event) }

    @Test
    fun typedTextOpensAddressOrSearch() {
        assertEquals("https://example.com/a", type("https://example.com/a"))
        assertEquals("http://example.com", type("example.com"))
        assertEquals("https://google.com//search?q=funny%20cats", type("funny cats"))
    }

    @Test
    fun theSettingsIconOpensSettingsWhoseSupportRowOpensSupportAndBackClosesEach() {
        // Settings opens in child_fragment_container on the browser's own child fragment manager,
        // which the rest of the test inspects.
        fragment.requireView().findViewById<View>(R.id.iv_settings)!!.performClick()
        idle()
        val screens = fragment.childFragmentManager
        val settings = screens.findFragmentById(R.id.child_fragment_container) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.tv_write_message)!!.performClick()
        idle()
        assertTrue(screens.findFragmentById(R.id.child_fragment_container) is SupportFragment)
        // Both presses go through the activity's dispatcher: the first pops Support back to the
        // same Settings instance, and the second empties the container. The activity must not
        // finish, so the fragment has to handle both presses.
        val back = fragment.requireActivity().onBackPressedDispatcher
        back.onBackPressed()
        idle()
        assertEquals(settings, screens.findFragmentById(R.id.child_fragment_container))
        back.onBackPressed()
        idle()
        assertEquals(null, screens.findFragmentById(R.id.child_fragment_container))
        assertFalse(fragment.requireActivity().isFinishing)
    }

    @Test
    fun sharedLinkArgumentOpensThatLink() {
        val shared = BrowserFragment().apply { arguments = bundleOf("argument_shared_link" to "https://example.com/v") }
        assertEquals("https://example.com/v", shadowOf(host(shared).requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
    }

    @Test
    fun pageWithMediaTurnsButtonOnAndHandsContentsToChooser() = LocalServer(
        mapOf("/page.html" to (200 to listOf("""<video src="clip.mp4"></video><img src="/img/pic.png">""".toByteArray())))
    ).use { server ->
        val page = server.url("/page.html")
        type(page)
        // Reads the page over HTTP so the fragment is given exactly the body the server serves.
        finishPage(URL(page).readText())
        // Allows 15 s because the button only turns on after the fragment's background work
        // completes.
        idleUntil(15_000) { button.state == DownloadButton.State.ENABLE }

        button.performClick()
        idle()
        val chooser = fragment.childFragmentManager.fragments.filterIsInstance<ChooserDialog>().single()
        val contents = chooser.requireArguments().getParcelableArrayList<DownloadContent>("argument_download_contents")!!
        // The relative "clip.mp4" and the rooted "/img/pic.png" both resolve against the page URL,
        // in document order; single() fails if any content holds more than one file.
        assertEquals(listOf(server.url("/clip.mp4"), server.url("/img/pic.png")), contents.map { it.files.single().url })
        assertEquals(listOf("video/mp4", "image/png"), contents.map { it.files.single().mimeType })
    }

    @Test
    fun pageWithoutMediaOrUnsupportedAddressTurnsButtonOffAndLogs() = LocalServer(
        mapOf("/text.html" to (200 to listOf("<p>Only words</p>".toByteArray())))
    ).use { server ->
        type(server.url("/text.html"))
        // A page with no media must log main_screen_content_failed and leave the button disabled.
        finishPage("<p>Only words</p>")
        idleUntil(15_000) { logged("main_screen_content_failed") }
        assertEquals(DownloadButton.State.DISABLE, button.state)

        // The search-results address is rejected even though its HTML holds a video: it logs
        // main_screen_link_na, and the button stays disabled.
        type("funny cats")
        finishPage("<video src=\"a.mp4\"></video>")
        idle()
        assertTrue(logged("main_screen_link_na"))
        assertEquals(DownloadButton.State.DISABLE, button.state)
    }
}
