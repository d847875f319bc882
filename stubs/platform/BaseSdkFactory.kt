// Stands in for kotlin-stdlib's internal PlatformImplementations (picks the default random source).
package platform

import rng.RandomSource

abstract class BaseSdkFactory {
    abstract fun selectDelegate(): RandomSource
}
