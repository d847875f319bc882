/*
 * Supplies Moxy with a fresh TooltipsViewState whenever the tooltips presenter needs a view state.
 */
package net.galvivik.helper.feature.tooltips

import ui.tooltips.TooltipsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TooltipsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TooltipsViewState()
}
