package app.interpolation

import org.junit.Assert.assertEquals
import org.junit.Test

class ArrayInterpolatorTest {
    private val table = object : ArrayInterpolator(floatArrayOf(0.2f, 0.3f, 0.5f, 0.9f, 0.6f)) {}

    @Test
    fun interpolatesBetweenSamplesAndClampsTheEnds() {
        assertEquals(0.66f, table.getInterpolation(0.6f), 1e-5f)
        assertEquals(0.3f, table.getInterpolation(0.25f), 1e-5f)
        assertEquals(0.75f, table.getInterpolation(0.875f), 1e-5f)
        assertEquals(0f, table.getInterpolation(0f), 0f)
        assertEquals(0f, table.getInterpolation(-0.5f), 0f)
        assertEquals(1f, table.getInterpolation(1f), 0f)
        assertEquals(1f, table.getInterpolation(2f), 0f)
    }
}
