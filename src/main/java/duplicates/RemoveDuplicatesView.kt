/*
 * Moxy view for removing duplicates, with one command that keeps only its latest call, plus its
 * view state.
 */
package duplicates

import base.BaseViewState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle

interface RemoveDuplicatesView : MvpView {
    @AddToEndSingle fun showDuplicates()
}

class RemoveDuplicatesViewState : BaseViewState<RemoveDuplicatesView>(), RemoveDuplicatesView {
    override fun showDuplicates() = command("showDuplicates", AddToEndSingleStrategy::class) { it.showDuplicates() }
}
