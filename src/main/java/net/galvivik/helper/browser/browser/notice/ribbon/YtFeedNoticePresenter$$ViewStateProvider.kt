/*
 * Hands Moxy a new YtFeedNoticeViewState whenever this presenter's view state is requested.
 */
package net.galvivik.helper.browser.browser.notice.ribbon

import feednotice.YtFeedNoticeViewState
import moxy.ViewStateProvider

open class `YtFeedNoticePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState() = YtFeedNoticeViewState()
}
