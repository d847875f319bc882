package app.files

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class BaseFlowViewModel(
  val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  abstract fun sourceFactory(): () -> Flow<Any?>
  abstract fun keyedSourceFactory(): Function1<Any?, Flow<Any?>>

  /**
   * Emission runs on dispatcher (IO by default); the factory call and collection stay on the
   * caller.
   */
  fun createFlow() = sourceFactory().invoke().flowOn(dispatcher)
  fun createFlowFor(key: Any?) = keyedSourceFactory().invoke(key).flowOn(dispatcher)
}
