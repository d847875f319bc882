/*
 * Records the tutorial screen's view calls through BaseViewState.command, so a reattached view can
 * be restored. Every call except close is queued under AddToEndSingleStrategy for replay, while
 * close runs once.
 */
package app.ui.tutorial

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class TutorialViewState : BaseViewState<TutorialView>(), TutorialView {
    /**
     * Shared strategy class reference, so each replayed command names it the same way.
     */
    private val single = AddToEndSingleStrategy::class
    /**
     * OneExecutionStateStrategy delivers close once, so a recreated view is not closed again.
     */
    override fun close() = command("close", OneExecutionStateStrategy::class) { it.close() }
    override fun setupGotItButton() = command("setupGotItButton", single) { it.setupGotItButton() }
    override fun setFourthDotVisible(visible: Boolean) = command("setFourthDotVisible", single) { it.setFourthDotVisible(visible) }
    override fun hideCloudsMenuItem() = command("hideCloudsMenuItem", single) { it.hideCloudsMenuItem() }
    /**
     * All four visibility flags travel in one command, so a replay restores them together.
     */
    override fun setSectionVisibility(showHome: Boolean, showDownload: Boolean, showFiles: Boolean, showYoutube: Boolean) =
        command("setSectionVisibility", single) { it.setSectionVisibility(showHome, showDownload, showFiles, showYoutube) }
    override fun disableDotColors() = command("disableDotColors", single) { it.disableDotColors() }
    override fun whiteFirstDot() = command("whiteFirstDot", single) { it.whiteFirstDot() }
    override fun whiteSecondDot() = command("whiteSecondDot", single) { it.whiteSecondDot() }
    override fun whiteThirdDot() = command("whiteThirdDot", single) { it.whiteThirdDot() }
    override fun whiteFourthDot() = command("whiteFourthDot", single) { it.whiteFourthDot() }
}
