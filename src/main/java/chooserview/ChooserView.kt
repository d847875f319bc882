/*
 * Moxy chooser view: each setter keeps only its latest call for a reattached view, while download
 * runs once.
 */
package chooserview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ChooserView : MvpView {
    @AddToEndSingle
    fun setDownloadButtonText(text: String)

    @AddToEndSingle
    fun setItems(items: List<Any>)

    @OneExecution
    fun download(urls: List<String>)
}
