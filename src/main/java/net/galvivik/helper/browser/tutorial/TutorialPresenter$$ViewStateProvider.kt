/*
 * Supplies Moxy with a fresh TutorialViewState as the view state of the tutorial presenter.
 */
package net.galvivik.helper.browser.tutorial

import app.ui.tutorial.TutorialViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TutorialPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TutorialViewState()
}
