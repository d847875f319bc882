/*
 * A presenter with no logic of its own, bound to YtFeedNoticeView.
 */
package net.galvivik.helper.browser.browser.notice.ribbon

import feednotice.YtFeedNoticeView
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class YtFeedNoticePresenter: MvpPresenter<YtFeedNoticeView>()
