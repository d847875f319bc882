/*
 * Keeps the sort view in step with the current sort state by collecting SortStateFlow in
 * presenterScope from first attach. sortSettings and analytics are held as public fields but are
 * not used here.
 */
package net.galvivik.helper.feature.sort

import analytics.Analytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import sorting.SortSettings
import sorting.SortStateFlow
import sortview.SortView

class SortPresenter(
    private val sortStateFlow: SortStateFlow,
    @JvmField val sortSettings: SortSettings,
    val analytics: Analytics
) : MvpPresenter<SortView>() {

    override fun onFirstViewAttach() {
        // Each emitted state goes to the view. Collection stops when presenterScope is cancelled
        // as the presenter is destroyed.
        sortStateFlow.observe().onEach {
            viewState.showSortState(it)
        }.launchIn(presenterScope)
    }

}
