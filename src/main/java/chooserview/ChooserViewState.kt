/*
 * Records each ChooserView call as a tagged command with the strategy matching the interface's
 * annotation, so the setters keep only their last value and download is not replayed.
 */
package chooserview

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ChooserViewState : BaseViewState<ChooserView>(), ChooserView {
    override fun setDownloadButtonText(text: String) =
        command("setDownloadButtonText", AddToEndSingleStrategy::class) { it.setDownloadButtonText(text) }

    override fun setItems(items: List<Any>) = command("setItems", AddToEndSingleStrategy::class) { it.setItems(items) }

    override fun download(urls: List<String>) = command("download", OneExecutionStateStrategy::class) { it.download(urls) }
}
