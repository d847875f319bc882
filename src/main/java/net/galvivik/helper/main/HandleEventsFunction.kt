package net.galvivik.helper.main

import actions.OpenBrowserEvent
import actions.PlayerIdEvent
import com.example.savefromNew.R
import kotlinx.coroutines.flow.launchIn
import moxy.presenterScope
import signals.SaveSetEvent
import signals.ToggleNavigationEvent

/**
 * Forwards known events to the presenter's view. Other types are ignored.
 */
class HandleEventsFunction(
    private val presenter: MainPresenter
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (p1) {
            is ToggleNavigationEvent -> {
                // The flag is inverted because animateNavigationBar takes visibility.
                presenter.viewState.animateNavigationBar(!p1.isHidden)
            }
            is SaveSetEvent -> {
                // Converting to a Set drops duplicates. The save runs in presenterScope and is
                // cancelled along with it.
                presenter.eventsHolder.save(p1.set.toSet())
                    .launchIn(presenter.presenterScope)
            }
            is PlayerIdEvent -> {
                presenter.viewState.showMediaPlayerById(p1.id)
            }
            is OpenBrowserEvent -> {
                presenter.viewState.selectNavItem(
                    R.id.navigation_browser
                )
            }
        }
    }
}
