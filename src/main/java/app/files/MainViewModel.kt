/*
 * Routes events sent through the view model to screen-side handlers while the owner is resumed.
 * sendEvent emits into one shared flow. observeEvents lets callers register transforms over that
 * flow, and each transformed flow is gated by the lifecycle and delivered to a single onEvent
 * callback in the owner's lifecycle scope.
 */
package app.files

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

  class EventBuilder {
    val observers = ArrayList<(SharedFlow<Any>) -> Flow<Any>>()
    /** все события приходят сюда */
    var onEvent: (Any) -> Unit = {}
  }

  /**
   * With no replay, events emitted while nothing collects are lost; one buffer slot with
   * DROP_OLDEST means emit never suspends, and a slow collector keeps only the newest pending
   * event.
   */
  val events = MutableSharedFlow<Any>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  fun observeEvents(
    lifecycleOwner: LifecycleOwner,
    builder: EventBuilder.() -> Unit
  ) {
    val flows = EventBuilder().apply(builder)

    for (f in flows.observers) {
      f(events)
        .withLifecycle(lifecycleOwner.lifecycle)
        .onEach(flows.onEvent)
        .launchIn(lifecycleOwner.lifecycleScope)
    }
  }

  fun sendEvent(event: Any) {
    viewModelScope.launch { events.emit(event) }
  }

  // пересылает элементы потока, пока жизненный цикл не ниже RESUMED, затем закрывает канал
  private fun <T> Flow<T>.withLifecycle(lifecycle: Lifecycle): Flow<T> = callbackFlow {
    // The block runs only while the lifecycle is at least RESUMED, is paused below that state, and
    // is cancelled on destroy.
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
      this@withLifecycle.collect { send(it) }
    }
    // Ends the callbackFlow once the source completes; callbackFlow throws if its block returns
    // without closing or awaiting close.
    close()
  }
}
