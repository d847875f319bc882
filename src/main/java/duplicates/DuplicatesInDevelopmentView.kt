/*
 * Moxy view with no commands, plus its empty view state.
 */
package duplicates

import base.BaseViewState
import moxy.MvpView

interface DuplicatesInDevelopmentView : MvpView

class DuplicatesInDevelopmentViewState : BaseViewState<DuplicatesInDevelopmentView>(), DuplicatesInDevelopmentView
