/*
 * Moxy view contract for the image viewer. AddToEndSingle commands are replayed to a reattached
 * view, keeping only the latest call of each. OneExecution commands are delivered once and not
 * replayed.
 */
package imageviewer

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ImageViewerView: MvpView {

    @AddToEndSingle
    fun showImages(images: List<String>)

    @AddToEndSingle
    fun setControlsVisible(visible: Boolean)

    @OneExecution
    fun showPage(index: Int)

    @OneExecution
    fun shareFile(uri: Uri)

    @OneExecution
    fun showProgress()

    @OneExecution
    fun showError(message: String)

}
