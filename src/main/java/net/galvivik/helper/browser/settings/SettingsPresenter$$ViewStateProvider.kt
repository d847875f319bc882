/*
 * Gives Moxy a new SettingsViewState on every getViewState call made for SettingsPresenter.
 */
package net.galvivik.helper.browser.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import settings.SettingsViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SettingsViewState()
}
