/*
 * Moxy view for the sort dialog: the checked type is kept for a view that attaches again, and
 * close runs once.
 */
package sortview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import sort.SortType

interface SortView : MvpView {
    @AddToEndSingle
    fun showSortState(type: SortType)

    @OneExecution
    fun close()
}
