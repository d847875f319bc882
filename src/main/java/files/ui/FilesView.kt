/*
 * Declares the commands the presenter sends to FilesFragment. In Moxy's view state,
 * @AddToEndSingle keeps only the latest call of each method and replays it to a reattached view.
 * @OneExecution commands run once and are not replayed.
 */
package files.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.files.Outcome
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import toolbar.ToolbarData

interface FilesView : MvpView {
    @AddToEndSingle
    fun showToolbar(toolbarData: ToolbarData)

    @AddToEndSingle
    fun setBadgeState(badgeState: Outcome)

    @AddToEndSingle
    fun setBannerVisible(visible: Boolean)

    @AddToEndSingle
    fun setSortIcon(icon: Drawable?)

    @AddToEndSingle
    fun setFragmentResultListener(keys: Set<String>, listener: (String, Bundle) -> Unit)

    @OneExecution
    fun selectTab(position: Int)

    @AddToEndSingle
    fun setDisplayTypeIcon(icon: Drawable?)

    @OneExecution
    fun showSortDialog()

    @OneExecution
    fun sendFragmentResult(bundle: Bundle, requestKey: String)
}
