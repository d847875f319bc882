/*
 * Replaces any error with one "default_paywall" emission and ignores the throwable itself.
 */
package app.subscription2

import kotlinx.coroutines.flow.FlowCollector

internal class PaywallHtmlErrorHandler(
    private val collector: FlowCollector<String>,
) {
    suspend fun handle(error: Throwable) {
        collector.emit("default_paywall")
    }
}
