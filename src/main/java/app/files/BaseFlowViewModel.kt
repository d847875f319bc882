/*
 * Builds cold flows from factories that subclasses override, and moves their upstream work onto
 * the given dispatcher, which is IO by default. A subclass overrides one factory; calling the
 * other throws UnsupportedOperationException.
 */
package app.files

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class BaseFlowViewModel<P, R>(
  val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  open fun sourceFactory(): () -> Flow<R> = throw UnsupportedOperationException()
  open fun keyedSourceFactory(): Function1<P, Flow<R>> = throw UnsupportedOperationException()

  fun createFlow() = sourceFactory().invoke().flowOn(dispatcher)
  fun createFlowFor(key: P) = keyedSourceFactory().invoke(key).flowOn(dispatcher)
  operator fun invoke(key: P) = createFlowFor(key)
}
