/*
 * Contract between the files screen's presenter and its view. Moxy replays only the latest
 * AddToEndSingle call of each method to a view that attaches again, while OneExecution calls run
 * once and are never replayed, so dialogs, tab switches and fragment results do not repeat after
 * the view is recreated.
 */
package net.galvivik.helper.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.files.Outcome
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import toolbar.ToolbarData

interface FilesView : MvpView {
    @OneExecution fun openSearch(requestKey: String)
    @OneExecution fun closeSearch()
    @AddToEndSingle fun updateTabBadges(videoState: Outcome, audioState: Outcome, imageState: Outcome)
    @AddToEndSingle fun updateToolbar(toolbarData: ToolbarData, position: Int)
    @AddToEndSingle fun updateToolbarForTab(position: Int)
    @AddToEndSingle fun setSortIcon(drawable: Drawable?)
    @AddToEndSingle fun setDisplayTypeIcon(drawable: Drawable?)
    @AddToEndSingle fun setBannerVisible(isVisible: Boolean)
    @OneExecution fun showBanner()
    @OneExecution fun selectTab(position: Int)
    @OneExecution fun showSortDialog()
    @OneExecution fun setFragmentResult(bundle: Bundle, requestKey: String)
    @AddToEndSingle fun showButtonRemoveDuplicates()
    @OneExecution fun showPlaceholderFragment()
    /**
     * The listener set last is handed again to a recreated view, so results keep arriving after
     * recreation.
     */
    @AddToEndSingle fun setFragmentResultListener(keys: Set<String>, listener: (String, Bundle) -> Unit)
}
