/*
 * Convert screen contract: speed and time shown as ConvertData, plus banner and convert button
 * state, each keeping its latest call.
 */
package converter

import mediafiles.MediaFilesView
import moxy.viewstate.strategy.alias.AddToEndSingle

sealed class ConvertState {
    data class ConvertData(val speed: CharSequence, val time: CharSequence) : ConvertState()
}

interface ConvertView : MediaFilesView {
    @AddToEndSingle
    fun setBannerVisibility(visible: Boolean)

    @AddToEndSingle
    fun setConvertButtonState(isVisible: Boolean, isEnabled: Boolean)

    @AddToEndSingle
    fun showConvertInfo(convertData: ConvertState.ConvertData)
}
