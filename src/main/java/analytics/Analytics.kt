/*
 * Forwards each event name and parameter map straight to AnalyticsSender.send.
 */
package analytics

class Analytics {
    fun logEvent(event: String, params: Map<String, Any?>) = AnalyticsSender.send(event, params)
}
