/*
 * Moxy view for the download menu: each visibility setter keeps only its latest call for a
 * reattached view, and exit runs once.
 */
package downloads.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DownloadVisibilityView : MvpView {
    @OneExecution
    fun exit()

    @AddToEndSingle
    fun setVisibleConverting()

    @AddToEndSingle
    fun setVisibleError()

    @AddToEndSingle
    fun setVisiblePause()

    @AddToEndSingle
    fun setVisiblePending()

    @AddToEndSingle
    fun setVisiblePreparing()

    @AddToEndSingle
    fun setVisibleRunning()
}
