/*
 * Tests MainPresenter from Koin against a MainView built as a reflection Proxy that logs every
 * call by name with its arguments. attach optionally grants storage permission, builds the
 * presenter with an intent and attaches the view. waitFor then runs the main looper and polls the
 * log for about five seconds, returning the arguments of the newest matching call. The tests cover
 * intent routing, sample copying and the permission prompt, the tutorial, the clouds flag, billing
 * results, a link passed through the splash, badge counts, reminder alarms and event-bus handling.
 */
package net.galvivik.helper.main

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper.getMainLooper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import actions.OpenBrowserEvent
import actions.PlayerIdEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.files.MainViewModel
import app.files.Outcome
import com.example.savefromNew.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import mainscreen.BadgeEvent
import mainscreen.NavigationEvent
import mainscreen.PlayerEvent
import mainscreen.TabEvent
import dialogs.DialogContent
import events.EventsHolder
import net.galvivik.helper.splash.SplashActivity
import screen.MainView
import sources.BilledResult
import sources.CloudSource
import signals.SaveSetEvent
import signals.ToggleNavigationEvent
import userdata.UserDataSource
import app.ui.tutorial.TutorialDialogFragment
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import storage.FileRegistry
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()
    private val store = koin.get<DataStore<Preferences>>()
    /**
     * Every view call lands here in order; tests clear it to look only at calls made after a given
     * point.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * hashCode, equals and toString are answered directly so the proxy behaves as an object. Every
     * other method is recorded and returns null.
     */
    private val view = Proxy.newProxyInstance(MainView::class.java.classLoader, arrayOf(MainView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "view"
            else -> { calls += m.name to args.orEmpty().toList(); null }
        }
    } as MainView

    private fun attach(intent: Intent = Intent(), granted: Boolean = true): MainPresenter {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return koin.get<MainPresenter> { parametersOf(intent) }.also { it.attachView(view) }
    }

    /**
     * Up to 100 rounds of idling plus a 50 ms sleep, about 5 seconds in all. lastOrNull takes the
     * newest match, so a repeated call such as showPermissionDialog is read at its latest
     * arguments.
     */
    private fun waitFor(name: String, until: (List<Any?>) -> Boolean = { true }): List<Any?> {
        repeat(100) {
            shadowOf(getMainLooper()).idle()
            calls.lastOrNull { it.first == name && until(it.second) }?.let { return it.second }
            Thread.sleep(50)
        }
        throw AssertionError("$name not called: $calls")
    }

    @Test
    fun launchIntentRoutesToTheTabsAndThePlayer() {
        // A link in EXTRA_TEXT is treated as shared. The browser fragment is shown with it under
        // browser_tag, the browser item is selected, and an app_link_shared analytics line is
        // logged.
        val presenter = attach(Intent().putExtra(Intent.EXTRA_TEXT, "https://example.org/v"))
        val (args, tag) = waitFor("showFragment")
        assertEquals("https://example.org/v", (args as Bundle).getString("argument_shared_link"))
        assertEquals("browser_tag", tag)
        assertEquals(listOf(R.id.navigation_browser), waitFor("selectMenuItem"))
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("app_link_shared") })

        val routing = setOf("showFragment", "selectMenuItem", "selectNavItem", "restoreMediaPlayer", "selectFirstTab", "showMediaPlayerByUri")
        // Clears the log, swaps the presenter's intent and reruns handleIntent. Only routing calls
        // are kept, so other view calls made along the way do not affect the comparison.
        fun route(intent: Intent): List<Pair<String, List<Any?>>> {
            calls.clear()
            presenter.intent = intent
            presenter.handleIntent()
            return calls.filter { it.first in routing }
        }
        // Each intent picks one route. extra_open_files selects the files tab and
        // extra_open_player restores the player. A VIEW intent selects the first tab and plays its
        // URI, with an empty second argument. An empty intent only selects the first tab.
        assertEquals(listOf("selectNavItem" to listOf(R.id.navigation_files)), route(Intent().putExtra("extra_open_files", true)))
        assertEquals(listOf("restoreMediaPlayer" to emptyList<Any?>()), route(Intent().putExtra("extra_open_player", true)))
        assertEquals(
            listOf("selectFirstTab" to emptyList(), "showMediaPlayerByUri" to listOf("content://media/7", "")),
            route(Intent(Intent.ACTION_VIEW, Uri.parse("content://media/7")))
        )
        assertEquals(listOf("selectFirstTab" to emptyList<Any?>()), route(Intent()))
    }

    @Test
    fun firstRunCopiesTheSamplesWhenGrantedAndAsksAgainWhenDenied() {
        // Without permission the dialog is first shown with true and, after a denial, again with
        // false.
        val presenter = attach(granted = false)
        assertEquals(listOf(true), waitFor("showPermissionDialog"))
        presenter.onStoragePermission(false)
        assertEquals(listOf(false), waitFor("showPermissionDialog"))

        presenter.onStoragePermission(true)
        // Once permission is granted, every asset under samples is copied into Sample Files under
        // the registry root. One store key per copy, named file: plus its path, is awaited for up
        // to five seconds.
        val dir = File(koin.get<FileRegistry>().rootDir(), "Sample Files")
        val samples = app.assets.list("samples")!!.toSet()
        assertEquals(samples, dir.list()!!.toSet())
        runBlocking {
            withTimeout(5000) { store.data.first { p -> p.asMap().keys.count { it.name.startsWith("file:$dir/") } == samples.size } }
        }
        waitFor("selectFirstTab")
    }

    @Test
    fun theTutorialShowsOnTheFirstStartUntilItIsSeen() {
        attach()
        // On a first start the tutorial dialog is shown. Once its seen key is stored, a new attach
        // reaches the first tab, and after about a second of idling no dialog has been shown.
        assertTrue(waitFor("showDialog").single() is TutorialDialogFragment)
        runBlocking { koin.get<UserDataSource>().setSeen(TutorialPresenter.SEEN_KEY) }
        calls.clear()
        attach()
        waitFor("selectFirstTab")
        repeat(20) { shadowOf(getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(calls.none { it.first == "showDialog" })
    }

    @Test
    fun cloudsFlagOffHidesTheCloudsTab() {
        // CLOUDS is set to false in the shared DataStore before attach, and the presenter must
        // then hide the clouds menu item.
        runBlocking { store.edit { it[booleanPreferencesKey("CLOUDS")] = false } }
        attach()
        waitFor("hideCloudsMenuItem")
    }

    @Test
    fun theBillingResultShowsTheUpgradePaywallOrTheFailureDialog() {
        attach()
        // SUCCESS leads to the upgrade dialog, and FAILED to a showDialog whose first argument is
        // a DialogContent.
        koin.get<CloudSource>().setResult(BilledResult.SUCCESS)
        waitFor("showUpgradeDialog")
        koin.get<CloudSource>().setResult(BilledResult.FAILED)
        waitFor("showDialog") { it[0] is DialogContent }
    }

    @Test
    fun aLinkHandedToTheSplashOpensFromTheMainScreen() {
        // The splash receives the link first. The presenter attached afterwards starts an intent
        // with that URI and then closes the screen.
        Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("link", "https://example.org/p")).setup()
        attach()
        assertEquals(Uri.parse("https://example.org/p"), (waitFor("startIntent")[0] as Intent).data)
        waitFor("closeScreen")
    }

    @Test
    fun registeredMediaMergeIntoTheFilesBadgeAndReachTheFilesTab() {
        val registry = koin.get<FileRegistry>()
        // Two .mp4 paths and one .mp3 path give a total badge of 3. The badge for the files tab
        // splits this into video 2 and audio 1, and image stays Initial.
        runBlocking { listOf("/d/a.mp4", "/d/b.mp3", "/d/c.mp4").forEach { registry.add(it) } }
        attach()
        waitFor("setBadgeState") { it[0] == Outcome.Success(3) }
        val (bundle, key) = waitFor("sendFragmentResult") { it[1] == "request_key_files_update_badges" }
        bundle as Bundle
        assertEquals(Outcome.Success(2), bundle.getParcelable<Outcome>("bundle_key_badge_state_video"))
        assertEquals(Outcome.Success(1), bundle.getParcelable<Outcome>("bundle_key_badge_state_audio"))
        assertEquals(Outcome.Initial, bundle.getParcelable<Outcome>("bundle_key_badge_state_image"))
        assertEquals("request_key_files_update_badges", key)
    }

    @Test
    fun attachSetsTheThreeRemindersAWeekTwoAndFourWeeksAhead() {
        val now = System.currentTimeMillis()
        attach()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Each alarm is turned into whole days ahead of now; the extra minute keeps truncation
        // from dropping a value lying just under a day boundary. RTC alarms use wall-clock time.
        assertEquals(listOf(7L, 14L, 28L), alarms.map { TimeUnit.MILLISECONDS.toDays(it.triggerAtMs - now + 60_000) }.sorted())
        assertTrue(alarms.all { it.getType() == AlarmManager.RTC })
    }

    @Test
    fun busEventsReachThePresenterAndTheView() {
        val presenter = attach()
        // A hand-made owner that is already RESUMED, so the bus delivers events without an
        // activity.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val bus = MainViewModel()
        bus.observeEvents(owner) {
            observers.add(NavigationEvent)
            observers.add(PlayerEvent)
            observers.add(BadgeEvent)
            observers.add(TabEvent)
            // Registers the four event groups and routes them to the presenter through
            // HandleEventsFunction.
            onEvent = HandleEventsFunction(presenter)
        }
        shadowOf(getMainLooper()).idle()
        // Hiding the navigation bar is expected to call animateNavigationBar with false.
        bus.sendEvent(ToggleNavigationEvent(isHidden = true))
        assertEquals(listOf(false), waitFor("animateNavigationBar"))
        bus.sendEvent(PlayerIdEvent(5))
        assertEquals(listOf(5), waitFor("showMediaPlayerById"))
        bus.sendEvent(OpenBrowserEvent)
        assertEquals(listOf(R.id.navigation_browser), waitFor("selectNavItem"))
        runBlocking { koin.get<UserDataSource>().setSeen(TutorialPresenter.SEEN_KEY) }
        // The list repeats "a", so the stored value is expected to be the two-element set.
        bus.sendEvent(SaveSetEvent(listOf("a", "b", "a")))
        // Polls the DataStore up to 100 times and returns once both the saved set and the
        // tutorial's seen set match.
        repeat(100) {
            shadowOf(getMainLooper()).idle()
            // The saved set has its own key: the tutorial's "seen" mark stays.
            val saved = runBlocking { store.data.first() }
            if (saved[EventsHolder.KEY] == setOf("a", "b") && saved[UserDataSource.stringSetKey] == setOf(TutorialPresenter.SEEN_KEY)) return
            Thread.sleep(50)
        }
        throw AssertionError("the set was not saved")
    }
}
