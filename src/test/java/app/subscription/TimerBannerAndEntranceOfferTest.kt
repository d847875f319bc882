/*
 * Tests the first-launch and entrance-offer flags and the timer banner: each flag reads true once
 * and false after, the offer presenter starts the banner with nearly its full duration left, and a
 * banner started long ago is switched off.
 */
package app.subscription

import base.idleUntil
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import ck.EntranceOfferView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import net.galvivik.helper.feature.subscription.experiments.entrance.EntranceOfferPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerBannerAndEntranceOfferTest {
    private val koin = GlobalContext.get()
    private fun bannerState() = await { koin.get<GetStateTimerBannerUseCase>().createFlow().first() }

    @Test
    fun entranceOfferShowsOnceAndStartsTheOneDayBanner() {
        assertTrue(await { koin.get<IsFirstLaunchTimerBannerUseCase>().createFlow().first() })
        assertFalse(await { koin.get<IsFirstLaunchTimerBannerUseCase>().createFlow().first() })

        // A single collection sees true and then false, and any later collection sees only false.
        assertEquals(listOf(true, false), await { koin.get<IsNeedShowEntranceOfferUseCase>().createFlow().take(2).toList() })
        assertFalse(await { koin.get<IsNeedShowEntranceOfferUseCase>().createFlow().first() })

        koin.get<EntranceOfferPresenter>().attachView(object : EntranceOfferView {})
        val store = koin.get<DataStore<Preferences>>()
        // Attaching a view with no overrides makes the presenter store KEY_ENABLED; the test waits
        // for that write.
        idleUntil { await { store.data.first()[GetStateTimerBannerUseCase.KEY_ENABLED] } == true }
        val (enabled, remaining) = bannerState()
        assertTrue(enabled)
        // Remaining time must lie within 60_000 below TIMEOUT_DURATION, allowing for the time the
        // test itself took.
        assertTrue(remaining in (GetStateTimerBannerUseCase.TIMEOUT_DURATION - 60_000)..GetStateTimerBannerUseCase.TIMEOUT_DURATION)
    }

    @Test
    fun anExpiredBannerIsSwitchedOff() {
        val store = koin.get<DataStore<Preferences>>()
        await {
            store.edit {
                it[GetStateTimerBannerUseCase.KEY_ENABLED] = true
                // Started two full durations ago, so the banner is past its timeout; reading the
                // state must report it off and store false.
                it[GetStateTimerBannerUseCase.KEY_STARTED_TIME] = System.currentTimeMillis() - 2 * GetStateTimerBannerUseCase.TIMEOUT_DURATION
            }
        }
        assertFalse(bannerState().first)
        assertEquals(false, await { store.data.first()[GetStateTimerBannerUseCase.KEY_ENABLED] })
    }
}
