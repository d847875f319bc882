/*
 * Browser tab that wires a WebView, a URL field and a download button to BrowserPresenter. Each
 * finished page is read back as HTML and sent to the presenter with its URL and cookies. The
 * presenter's events replace the list of downloadable contents and enable or disable the button.
 * URLs also arrive from OpenUrlEvent values on the activity's MainViewModel and from a shared-link
 * argument, and the presenter answers through loadUrl and setDownloadButtonState.
 */
package browser

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.files.MainViewModel
import base.BaseFragment
import browserview.BrowserView
import com.example.savefromNew.R
import content.DownloadContent
import event.OpenUrlEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.browser.BrowserPresenter
import net.galvivik.helper.browser.chooser.ChooserDialog
import net.galvivik.helper.browser.home.DownloadButton
import org.json.JSONTokener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import settings.SettingsFragment

/** The browser tab: an address bar, the page, and a download button for the media the page holds. */
class BrowserFragment : BaseFragment(R.layout.fragment_browser), BrowserView {
    private val presenter by moxyPresenter { get<BrowserPresenter>() }
    private val mainViewModel by activityViewModel<MainViewModel>()
    private lateinit var webView: WebView
    private lateinit var urlField: EditText
    private lateinit var downloadButton: DownloadButton
    /**
     * Latest contents from the presenter; the chooser receives whatever list is current when the
     * button is clicked.
     */
    private var contents = listOf<DownloadContent>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById<WebView>(R.id.web_view)!!
        urlField = view.findViewById<EditText>(R.id.et_url)!!
        downloadButton = view.findViewById<DownloadButton>(R.id.btn_download)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                urlField.setText(url)
                // evaluateJavascript returns a JSON-encoded result, so JSONTokener decodes the
                // HTML string. A null body or a non-string value becomes an empty page.
                view.evaluateJavascript("document.documentElement.outerHTML") { body ->
                    val page = JSONTokener(body ?: "null").nextValue() as? String
                    // getCookie returns null for a URL with no cookies, which is passed on as
                    // empty text.
                    presenter.processUrl(url, page.orEmpty(), CookieManager.getInstance().getCookie(url).orEmpty())
                }
            }
        }
        // Returning true consumes every editor action after the typed text is sent to the
        // presenter.
        urlField.setOnEditorActionListener { field, _, _ -> presenter.openUrl(field.text.toString()); true }
        downloadButton.setOnClickListener { ChooserDialog.newInstance(contents).show(childFragmentManager, null) }
        view.findViewById<View>(R.id.iv_settings)!!.setOnClickListener {
            childFragmentManager.commit { add(R.id.child_fragment_container, SettingsFragment()).addToBackStack(null) }
        }
        presenter.events.onEach { result ->
            contents = result.contents
            // An empty list disables the button, and any content enables it.
            setDownloadButtonState(if (contents.isEmpty()) DownloadButton.State.DISABLE else DownloadButton.State.ENABLE)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A fragment result under this key scrolls the page back to the top.
        setFragmentResultListener("request_key_home_bottom_navigation_click_browser") { _, _ -> webView.scrollTo(0, 0) }
        // a video chosen in the collections opens here
        mainViewModel.observeEvents(viewLifecycleOwner) {
            observers.add { events -> events.filterIsInstance<OpenUrlEvent>() }
            onEvent = { presenter.openUrl((it as OpenUrlEvent).url) }
        }
        // Runs only on first creation, so recreating the fragment does not open the shared link
        // again.
        if (savedInstanceState == null) arguments?.getString("argument_shared_link")?.let(presenter::openUrl)
    }

    override fun loadUrl(url: String) {
        // The video collections container, when present, is hidden before the URL loads.
        view?.findViewById<View>(R.id.fc_video_collections)?.isVisible = false
        webView.loadUrl(url)
    }

    override fun setDownloadButtonState(state: DownloadButton.State) {
        downloadButton.state = state
    }

}
