package app.bridge

import android.os.Bundle
import android.view.View
import feed.FeedItem
import feed.FeedItemHolder
import listing.ListingItem
import listing.ListingItemHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rows.Row
import rows.RowHolder

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun listClicksReachTheHolderCallbackWithTheirPositionKey() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicks = mutableListOf<Pair<Any, Bundle>>()
        val feed = FeedItemHolder(view).apply { onItemClick = { item, bundle -> clicks += item to bundle } }
        ClickDispatcher(2, FeedItem(disabled = true), feed).onClick(view)
        val item = FeedItem(disabled = false)
        ClickDispatcher(2, item, feed).onClick(view)
        ClickDispatcher(6, ListingItemHolder(view).apply { onItemClick = { i, b -> clicks += i to b } }, ListingItem()).onClick(view)
        ClickDispatcher(8, RowHolder(view).apply { onItemClick = { i, b -> clicks += i to b } }, Row()).onClick(view)

        assertEquals(3, clicks.size)
        assertSame(item, clicks[0].first)
        assertTrue(clicks[0].second.containsKey("payload_position"))
        assertTrue(clicks[1].second.isEmpty)
        assertTrue(clicks[2].second.containsKey("bundle_key_position"))
    }
}
