/*
 * Checks that MainViewModel delivers to an observer only the events sent after it subscribed; an
 * event sent with no observer is dropped, not replayed.
 */
package app.files

import android.os.Looper.getMainLooper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @Test
    fun resumedObserverGetsEventsSentAfterItSubscribed() {
        val viewModel = MainViewModel()
        viewModel.sendEvent("lost")
        shadowOf(getMainLooper()).idle()

        // A bare LifecycleOwner whose registry is set straight to RESUMED, so the observer is
        // active without an activity.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val received = mutableListOf<Any>()
        viewModel.observeEvents(owner) {
            observers += { it }
            onEvent = { received += it }
        }
        shadowOf(getMainLooper()).idle()
        viewModel.sendEvent("opened")
        shadowOf(getMainLooper()).idle()

        // Only "opened" arrives; "lost" was sent before observeEvents.
        assertEquals(listOf("opened"), received)
    }
}
