// Stands in for kotlin-stdlib's internal fallback platform random, here over one SecureRandom.
package rng

class SecureRandomSource : RandomSource() {
    private val random = java.security.SecureRandom()

    override fun impl(): java.util.Random = random
}
