package app.subscription

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import base.idleUntil

/** Runs a suspending call off the main thread, whose looper keeps running meanwhile (Task listeners post to it). */
@OptIn(DelicateCoroutinesApi::class)
fun <T> await(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    idleUntil { result.isCompleted }
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    return result.getCompleted()
}
