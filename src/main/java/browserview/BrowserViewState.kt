/*
 * Hand-written ViewState that mirrors the interface's annotations: loadUrl runs once, and
 * setDownloadButtonState is queued under AddToEndSingleStrategy for replay to a reattached view.
 */
package browserview

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import net.galvivik.helper.browser.home.DownloadButton

class BrowserViewState : BaseViewState<BrowserView>(), BrowserView {
    override fun loadUrl(url: String) = command("loadUrl", OneExecutionStateStrategy::class) { it.loadUrl(url) }

    override fun setDownloadButtonState(state: DownloadButton.State) =
        command("setDownloadButtonState", AddToEndSingleStrategy::class) { it.setDownloadButtonState(state) }
}
