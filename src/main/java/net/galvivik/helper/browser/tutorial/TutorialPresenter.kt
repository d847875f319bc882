/*
 * Tracks the tutorial on a single step index, asking the view to show the matching section and dot
 * each time; closing or tapping got-it logs the step and stores the seen flag before the view
 * closes.
 */
package net.galvivik.helper.browser.tutorial

import analytics.Analytics
import app.ui.tutorial.TutorialView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import userdata.UserDataSource
import userdata.UserDataType

/** Steps home → download → files (→ YouTube when video collections are on); the last step closes it as seen. */
class TutorialPresenter(
    private val userDataSource: UserDataSource,
    private val analytics: Analytics
) : MvpPresenter<TutorialView>() {

    private var step = 0
    /**
     * Stays 3 unless user data turns video collections on, which makes it 4 before the first step
     * shows.
     */
    private var steps = 3

    override fun onFirstViewAttach() {
        presenterScope.launch {
            if (!userDataSource.provideData(UserDataType.CLOUDS).first()) viewState.hideCloudsMenuItem()
            val youtube = userDataSource.provideData(UserDataType.VIDEO_COLLECTIONS).first()
            steps = if (youtube) 4 else 3
            viewState.setFourthDotVisible(youtube)
            showStep()
        }
    }

    fun onNextClicked() {
        // Clamped: tapping next on the last step redraws it, so with 3 steps the index stays at 2.
        if (step < steps - 1) step++
        showStep()
    }

    fun onCloseClicked() = finish("tutorial_close")

    fun onGotItClicked() = finish("tutorial_got_it")

    private fun showStep() {
        viewState.setSectionVisibility(step == 0, step == 1, step == 2, step == 3)
        viewState.disableDotColors()
        when (step) {
            0 -> viewState.whiteFirstDot()
            1 -> viewState.whiteSecondDot()
            2 -> viewState.whiteThirdDot()
            else -> viewState.whiteFourthDot()
        }
        // On the last step, index 2 or 3, the got-it button appears.
        if (step == steps - 1) viewState.setupGotItButton()
    }

    private fun finish(event: String) {
        // Logged 1-based: closing on the first section sends step 1.
        analytics.logEvent(event, mapOf("step" to step + 1))
        presenterScope.launch {
            // The view closes only after the seen flag is written.
            userDataSource.setSeen(SEEN_KEY)
            viewState.close()
        }
    }

    companion object {
        const val SEEN_KEY = "tutorial"
    }
}
