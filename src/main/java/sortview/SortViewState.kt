/*
 * Moxy view state for SortView: showSortState uses AddToEndSingleStrategy and close uses
 * OneExecutionStateStrategy, matching the view's annotations.
 */
package sortview

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import sort.SortType

class SortViewState : BaseViewState<SortView>(), SortView {
    override fun showSortState(type: SortType) = command("showSortState", AddToEndSingleStrategy::class) { it.showSortState(type) }

    override fun close() = command("close", OneExecutionStateStrategy::class) { it.close() }
}
