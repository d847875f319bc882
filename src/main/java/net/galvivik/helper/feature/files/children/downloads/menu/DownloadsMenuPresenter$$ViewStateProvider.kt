/*
 * Gives Moxy a new DownloadVisibilityViewState as the view state for the downloads menu presenter.
 */
package net.galvivik.helper.feature.files.children.downloads.menu

import downloads.view.DownloadVisibilityViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DownloadVisibilityViewState()
}
