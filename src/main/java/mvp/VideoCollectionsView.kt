/*
 * Video collections screen commands: the three lists and content visibility keep their newest call
 * for re-attached views, while openUrl runs once.
 */
package mvp

import collections.VideoCollection
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VideoCollectionsView : MvpView {
    @AddToEndSingle
    fun showCookingCollections(items: List<VideoCollection>)

    @AddToEndSingle
    fun showChildrenCollections(items: List<VideoCollection>)

    @AddToEndSingle
    fun showMusicCollections(items: List<VideoCollection>)

    @OneExecution
    fun openUrl(url: String)

    @AddToEndSingle
    fun setContentVisible(visible: Boolean)
}
