/*
 * Exercises the video collections inside BrowserFragment against a local YoutubeDataServer, whose
 * url is put into Koin's yt_api_url property. Each test hosts the fragment in a bare activity. The
 * first waits until all three collections hold two items, reads title, subtitle and length from
 * the laid-out rows, and taps a music row to check that the web view loads its link and the
 * collections hide. The second turns the VIDEO_COLLECTIONS flag off before opening and checks that
 * nothing appears.
 */
package net.galvivik.helper.feature.calnenor

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import base.idleUntil
import browser.BrowserFragment
import com.example.savefromNew.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import youtube.server.YoutubeDataServer

@RunWith(RobolectricTestRunner::class)
class VideoCollectionsTest {

    /**
     * The server starts in a field initializer, so each test instance gets its own, and the
     * property is set before any fragment asks for data. stop shuts the server down after each
     * test.
     */
    private val server = YoutubeDataServer(0).start().also { GlobalContext.get().setProperty("yt_api_url", it.url) }

    @After
    fun stop() {
        server.stop()
    }

    private fun openBrowserTab(): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BrowserFragment()).commitNow()
        return activity.findViewById(android.R.id.content)
    }

    /**
     * measure(0, 0) passes unspecified specs; the layout at 4000 by 1000 creates the visible rows.
     * Each row is read as its title, subtitle and length texts.
     */
    private fun View.rows(id: Int): List<List<String>> {
        val list = findViewById<RecyclerView>(id)
        list.measure(0, 0)
        list.layout(0, 0, 4000, 1000)
        return (0 until list.childCount).map { i ->
            listOf(R.id.tv_title, R.id.tv_subtitle, R.id.tv_length).map { list.getChildAt(i).findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun listsTheThreeCollectionsAndATapOpensTheVideoInTheBrowser() {
        val root = openBrowserTab()
        idleUntil { listOf(R.id.rv_cooking_collection, R.id.rv_for_children_collection, R.id.rv_music_collection)
            .all { root.findViewById<RecyclerView>(it).adapter!!.itemCount == 2 } }

        // The expected texts show the formatting: counts of a thousand or more are abbreviated to
        // one decimal, such as 12.3K and 2.5M, while 987 stays whole; lengths are m:ss, or h:mm:ss
        // as in 1:02:03.
        assertEquals(listOf(listOf("Fresh pasta by hand", "Home Kitchen · 12.3K views", "12:05"),
            listOf("Bread without a mixer", "Home Kitchen · 987 views", "7:00")), root.rows(R.id.rv_cooking_collection))
        assertEquals(listOf(listOf("Counting song", "Little Songs · 2.5M views", "3:20"),
            listOf("Drawing a cat", "Little Songs · 45.0K views", "1:02:03")), root.rows(R.id.rv_for_children_collection))
        assertEquals(listOf("Evening piano", "Quiet Keys · 310.0K views", "58:00"), root.rows(R.id.rv_music_collection)[0])

        // Child 1 is the second video of the music list; the URL loaded for it is the short link
        // expected below.
        root.findViewById<RecyclerView>(R.id.rv_music_collection).getChildAt(1).performClick()
        val webView = root.findViewById<WebView>(R.id.web_view)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://youtu.be/musicGuitr2", shadowOf(webView).lastLoadedUrl)
        assertFalse(root.findViewById<View>(R.id.fc_video_collections).isShown)
    }

    @Test
    fun withTheFlagOffNothingIsFetched() {
        runBlocking {
            GlobalContext.get().get<DataStore<Preferences>>().edit { it[booleanPreferencesKey("VIDEO_COLLECTIONS")] = false }
        }
        val root = openBrowserTab()
        // With the flag off there is no state to wait for, so the looper runs for a fixed 1.5
        // seconds before the list and header are checked.
        val end = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > end }
        assertEquals(0, root.findViewById<RecyclerView>(R.id.rv_cooking_collection).adapter!!.itemCount)
        assertFalse(root.findViewById<View>(R.id.tv_header_cooking).isShown)
    }
}
