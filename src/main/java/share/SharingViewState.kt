/*
 * Moxy view state for SharingView: each call is recorded through BaseViewState.command, with its
 * method name as tag and the strategy named in its annotation.
 */
package share

import android.net.Uri
import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class SharingViewState : BaseViewState<SharingView>(), SharingView {
    override fun showLoading() = command("showLoading", AddToEndSingleStrategy::class) { it.showLoading() }

    override fun showItems(items: List<SharingItem>) = command("showItems", AddToEndSingleStrategy::class) { it.showItems(items) }

    override fun showTitle(title: String) = command("showTitle", AddToEndSingleStrategy::class) { it.showTitle(title) }

    /**
     * OneExecutionStateStrategy is Moxy's strategy for commands that are not replayed when a view
     * attaches again.
     */
    override fun shareFiles(uris: List<Uri>) = command("shareFiles", OneExecutionStateStrategy::class) { it.shareFiles(uris) }
}
