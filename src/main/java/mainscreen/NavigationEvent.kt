/*
 * Filters a shared event stream down to its signals.ToggleNavigationEvent items; every other event
 * is dropped.
 */
package mainscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter

object NavigationEvent : (SharedFlow<Any>) -> Flow<Any> {
    override fun invoke(events: SharedFlow<Any>): Flow<Any> = events.filter { it is signals.ToggleNavigationEvent }
}
