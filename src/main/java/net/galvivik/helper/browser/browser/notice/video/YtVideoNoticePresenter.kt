/*
 * A presenter with no logic of its own, bound to YtVideoNoticeView.
 */
package net.galvivik.helper.browser.browser.notice.video

import moxy.InjectViewState
import moxy.MvpPresenter
import videonotice.YtVideoNoticeView

@InjectViewState
class YtVideoNoticePresenter: MvpPresenter<YtVideoNoticeView>()
