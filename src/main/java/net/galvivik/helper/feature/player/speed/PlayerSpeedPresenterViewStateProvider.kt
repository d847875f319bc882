/*
 * Supplies the Moxy view state through which PlayerSpeedPresenter records view commands and
 * replays them to attached views.
 */
package net.galvivik.helper.feature.player.speed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import playerspeed.PlayerSpeedViewState

class `PlayerSpeedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PlayerSpeedViewState()
}
