/*
 * Moxy view for the share dialog: loading, items and title are kept for a view that attaches
 * again, while shareFiles runs once.
 */
package share

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SharingView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showItems(items: List<SharingItem>)

    @AddToEndSingle
    fun showTitle(title: String)

    @OneExecution
    fun shareFiles(uris: List<Uri>)
}
