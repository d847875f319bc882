package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Set once the main screen has started; shared by the app's screens. */
class SharedState {
    private val started = MutableStateFlow(false)
    val isStarted = started.asStateFlow()

    fun start() {
        started.value = true
    }
}
