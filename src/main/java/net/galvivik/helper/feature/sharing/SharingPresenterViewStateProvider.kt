/*
 * Supplies a new SharingViewState as the view state through which SharingPresenter drives its
 * view.
 */
package net.galvivik.helper.feature.sharing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import share.SharingViewState

class `SharingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SharingViewState()
}
