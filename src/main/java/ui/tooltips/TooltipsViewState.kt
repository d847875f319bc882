/*
 * Moxy view state for TooltipsView: close uses OneExecutionStateStrategy and showTooltip uses
 * AddToEndSingleStrategy, each tagged with its name.
 */
package ui.tooltips

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class TooltipsViewState : BaseViewState<TooltipsView>(), TooltipsView {
    override fun close() = command("close", OneExecutionStateStrategy::class) { it.close() }
    override fun showTooltip() = command("showTooltip", AddToEndSingleStrategy::class) { it.showTooltip() }
}
