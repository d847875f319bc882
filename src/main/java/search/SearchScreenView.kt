/*
 * Moxy view contract for the search screen: the item list and the layout type are kept for a view
 * that attaches again, while the sort steps run once.
 */
package search

import ml.LayoutType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SearchScreenView : MvpView {
    @AddToEndSingle fun showItems(items: List<Any>)
    @AddToEndSingle fun setLayoutType(layoutType: LayoutType)
    @OneExecution fun prepareSort()
    @OneExecution fun openSort()
}
