// Stand-in for the analytics SDK (not served): writes each event to the log.
package analytics

import android.util.Log

object AnalyticsSender {
    fun send(event: String, params: Map<String, Any?>) {
        Log.i("Analytics", "$event $params")
    }
}
