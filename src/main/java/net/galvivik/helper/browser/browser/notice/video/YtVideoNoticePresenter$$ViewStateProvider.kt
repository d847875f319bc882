/*
 * Hands Moxy a new YtVideoNoticeViewState whenever this presenter's view state is requested.
 */
package net.galvivik.helper.browser.browser.notice.video

import moxy.ViewStateProvider
import videonotice.YtVideoNoticeViewState

open class `YtVideoNoticePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState() = YtVideoNoticeViewState()
}
