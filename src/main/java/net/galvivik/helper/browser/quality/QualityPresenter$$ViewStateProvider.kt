/*
 * Gives QualityPresenter an anonymous BaseViewState; QualityView declares no methods, so there are
 * no commands to record.
 */
package net.galvivik.helper.browser.quality

import base.BaseViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QualityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = object : BaseViewState<QualityView>(), QualityView {}
}
