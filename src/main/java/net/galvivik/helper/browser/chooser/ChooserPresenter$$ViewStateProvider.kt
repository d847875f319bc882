/*
 * Gives Moxy a new ChooserViewState whenever this presenter's view state is requested.
 */
package net.galvivik.helper.browser.chooser

import chooserview.ChooserViewState
import moxy.ViewStateProvider

open class `ChooserPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState() = ChooserViewState()
}
