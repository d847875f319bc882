/*
 * Applies activity events to the files presenter: HideBannerEvent hides the banner slot and marks
 * it hidden, and other events are ignored.
 */
package files

import net.galvivik.helper.files.FilesPresenter

import events.HideBannerEvent

class PresenterEventsHandler(
    private val presenter: FilesPresenter,
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (event) {
            is HideBannerEvent -> {
                presenter.viewState.setBannerVisible(isVisible = false)
                presenter.isBannerHidden = true
            }
        }
    }
}
