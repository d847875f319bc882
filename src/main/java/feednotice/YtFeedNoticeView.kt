/*
 * Moxy view with no commands, plus its empty view state.
 */
package feednotice

import base.BaseViewState
import moxy.MvpView

interface YtFeedNoticeView : MvpView

class YtFeedNoticeViewState : BaseViewState<YtFeedNoticeView>(), YtFeedNoticeView
