/*
 * Tooltip dialog commands: close runs once, and the latest showTooltip is replayed.
 */
package ui.tooltips

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface TooltipsView : MvpView {
    @OneExecution
    fun close()

    @AddToEndSingle
    fun showTooltip()
}
