/*
 * Dispatches each event passed to invoke onto the presenter: navigation toggles, media player ids
 * and browser requests become view commands, and saved sets are stored through eventsHolder.
 * Events of any other type match no branch of the when and are ignored.
 */
package net.galvivik.helper.main

import actions.OpenBrowserEvent
import actions.PlayerIdEvent
import com.example.savefromNew.R
import kotlinx.coroutines.flow.launchIn
import moxy.presenterScope
import signals.SaveSetEvent
import signals.ToggleNavigationEvent

class HandleEventsFunction(
    private val presenter: MainPresenter
) : Function1<Any, Unit> {

    override fun invoke(event: Any) {
        when (event) {
            is ToggleNavigationEvent -> {
                // The flag is inverted because animateNavigationBar takes visibility.
                presenter.viewState.animateNavigationBar(!event.isHidden)
            }
            is SaveSetEvent -> {
                // toSet drops duplicate entries before saving, and the returned flow is collected
                // in presenterScope.
                presenter.eventsHolder.save(event.set.toSet())
                    .launchIn(presenter.presenterScope)
            }
            is PlayerIdEvent -> {
                presenter.viewState.showMediaPlayerById(event.id)
            }
            is OpenBrowserEvent -> {
                presenter.viewState.selectNavItem(
                    R.id.navigation_browser
                )
            }
        }
    }
}
