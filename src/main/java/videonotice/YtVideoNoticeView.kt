/*
 * A Moxy view with no commands, plus its matching view state class.
 */
package videonotice

import base.BaseViewState
import moxy.MvpView

interface YtVideoNoticeView : MvpView

class YtVideoNoticeViewState : BaseViewState<YtVideoNoticeView>(), YtVideoNoticeView
