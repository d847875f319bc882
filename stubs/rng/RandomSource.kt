// Stands in for kotlin-stdlib's internal AbstractPlatformRandom (a random source over a java.util.Random).
package rng

abstract class RandomSource {
    abstract fun impl(): java.util.Random
}
