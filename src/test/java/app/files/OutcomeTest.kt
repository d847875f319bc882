/*
 * Tests Outcome: merge treats Initial as neutral on either side, ranks Error above Pending above
 * Success and adds Success counts, and every kind survives a Parcel round trip.
 */
package app.files

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutcomeTest {
    @Test
    fun mergeRanksErrorOverPendingOverSuccessAndAddsCounts() {
        val all = listOf(Outcome.Initial, Outcome.Pending, Outcome.Error, Outcome.Success(2))
        all.forEach {
            assertEquals(it, Outcome.Initial.merge(it))
            assertEquals(it, it.merge(Outcome.Initial))
        }
        assertEquals(Outcome.Error, Outcome.Pending.merge(Outcome.Error))
        assertEquals(Outcome.Error, Outcome.Success(1).merge(Outcome.Error))
        assertEquals(Outcome.Pending, Outcome.Success(1).merge(Outcome.Pending))
        // Pending wins over Success from either side.
        assertEquals(Outcome.Pending, Outcome.Pending.merge(Outcome.Success(1)))
        assertEquals(Outcome.Success(5), Outcome.Success(2).merge(Outcome.Success(3)))
    }

    @Test
    fun eachKindSurvivesParcel() {
        listOf(Outcome.Initial, Outcome.Pending, Outcome.Error, Outcome.Success(7)).forEach {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(it, 0)
            // Rewinds to the start, as writing left the position at the end and a read from there
            // would find no data.
            parcel.setDataPosition(0)
            assertEquals(it, parcel.readParcelable<Outcome>(Outcome::class.java.classLoader))
            parcel.recycle()
        }
    }
}
