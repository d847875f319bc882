package app.subscription

import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (the flows run on the IO dispatcher and on the main thread). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Runs a suspending call off the main thread, whose looper keeps running meanwhile (Task listeners post to it). */
@OptIn(DelicateCoroutinesApi::class)
fun <T> await(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    waitUntil { result.isCompleted }
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    return result.getCompleted()
}
