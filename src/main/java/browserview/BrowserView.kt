/*
 * Moxy contract the browser fragment implements: a URL load delivered once and a download button
 * state kept for replay.
 */
package browserview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import net.galvivik.helper.browser.home.DownloadButton

interface BrowserView : MvpView {
    @OneExecution
    fun loadUrl(url: String)

    @AddToEndSingle
    fun setDownloadButtonState(state: DownloadButton.State)
}
