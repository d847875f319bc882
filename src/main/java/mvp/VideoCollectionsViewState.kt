/*
 * Passes each VideoCollectionsView call to command with its method name and a Moxy strategy; under
 * AddToEndSingle a newer call replaces the earlier one for the same method, so each list shows
 * only its latest items after re-attach.
 */
package mvp

import base.BaseViewState
import collections.VideoCollection
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class VideoCollectionsViewState : BaseViewState<VideoCollectionsView>(), VideoCollectionsView {
    override fun showCookingCollections(items: List<VideoCollection>) =
        command("showCookingCollections", AddToEndSingleStrategy::class) { it.showCookingCollections(items) }

    override fun showChildrenCollections(items: List<VideoCollection>) =
        command("showChildrenCollections", AddToEndSingleStrategy::class) { it.showChildrenCollections(items) }

    override fun showMusicCollections(items: List<VideoCollection>) =
        command("showMusicCollections", AddToEndSingleStrategy::class) { it.showMusicCollections(items) }

    /**
     * Runs once and then leaves the queue, so a view that re-attaches does not open the URL again.
     */
    override fun openUrl(url: String) = command("openUrl", OneExecutionStateStrategy::class) { it.openUrl(url) }

    override fun setContentVisible(visible: Boolean) =
        command("setContentVisible", AddToEndSingleStrategy::class) { it.setContentVisible(visible) }
}
