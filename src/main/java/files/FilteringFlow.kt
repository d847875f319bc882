/*
 * Wraps another flow so that a collector sees only its HideBannerEvent values, in upstream order.
 */
package files

import events.HideBannerEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only HideBannerEvent values from the upstream flow.
class FilteringFlow<out T>(
    private val upstream: Flow<T>,
) : Flow<HideBannerEvent> {
    override suspend fun collect(collector: FlowCollector<HideBannerEvent>) {
        // Each collect starts a new collection of the upstream flow.
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(
        private val downstream: FlowCollector<HideBannerEvent>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every other value is dropped.
            if (value is HideBannerEvent) downstream.emit(value)
        }
    }
}
