/*
 * Supplies random numbers from the current thread's ThreadLocalRandom, fetched again on each impl
 * call.
 */
package app.random

import rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random number generator over [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomSource() {
  override fun impl(): Random = ThreadLocalRandom.current()
}
