/*
 * Declares the speed screen's view together with its hand-written view state. The view state keeps
 * the last shown speed for reattached views, but delivers each refresh only once.
 */
package playerspeed

import base.BaseViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PlayerSpeedView : MvpView {
    @AddToEndSingle
    fun showSpeed(speed: Float)

    @OneExecution
    fun refreshSpeed()
}

class PlayerSpeedViewState : BaseViewState<PlayerSpeedView>(), PlayerSpeedView {
    override fun showSpeed(speed: Float) = single("showSpeed") { it.showSpeed(speed) }
    override fun refreshSpeed() = once("refreshSpeed") { it.refreshSpeed() }
}
