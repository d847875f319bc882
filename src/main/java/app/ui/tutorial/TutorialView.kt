/*
 * Commands that TutorialPresenter sends to the tutorial dialog, each tagged with a Moxy view-state
 * strategy.
 */
package app.ui.tutorial

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Интерфейс View для туториала.
 * Определяет методы для взаимодействия с UI.
 */
interface TutorialView : MvpView {
    /**
     * OneExecution runs the command once and does not store it, so a recreated view is not closed
     * again.
     */
    @OneExecution
    fun close()

    @AddToEndSingle
    fun setupGotItButton()

    // Visibility management

    @AddToEndSingle
    fun setFourthDotVisible(visible: Boolean)

    @AddToEndSingle
    fun hideCloudsMenuItem()

    /**
     * AddToEndSingle keeps only the latest call of each method and replays it on re-attach, so the
     * last section visibility is restored.
     */
    @AddToEndSingle
    fun setSectionVisibility(
        showHome: Boolean,
        showDownload: Boolean,
        showFiles: Boolean,
        showYoutube: Boolean,
    )

    // Dot colors management

    @AddToEndSingle
    fun disableDotColors()

    @AddToEndSingle
    fun whiteFirstDot()

    @AddToEndSingle
    fun whiteSecondDot()

    @AddToEndSingle
    fun whiteThirdDot()

    @AddToEndSingle
    fun whiteFourthDot()
}
