/*
 * On HideBannerEvent, hides the files banner and records that in the presenter; other events are
 * ignored.
 */
package files.ui

import events.HideBannerEvent
import net.galvivik.helper.feature.files.NewFilesPresenter

class EventHandler(private val presenter: NewFilesPresenter) : (Any) -> Unit {
    override fun invoke(event: Any) {
        if (event is HideBannerEvent) {
            presenter.viewState.setBannerVisible(false)
            presenter.isBannerHidden = true
        }
    }
}
