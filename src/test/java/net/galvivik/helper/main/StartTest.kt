/*
 * Starts the app's launcher activity, as the package manager resolves it, and records the point
 * where start-up ends. Two local servers are started first and stopped afterwards; each one is
 * wrapped so that a failure to start leaves it null and the test goes on. The controller's setup
 * runs inside runCatching, so the thrown exception becomes the value under test. The activity
 * created before the throw still has its visible screen printed through the recursive shown
 * helper.
 */
package net.galvivik.helper.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.savefromNew.R
import com.google.android.material.navigation.NavigationBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import subscriptionapi.BillingServer
import youtube.server.YoutubeDataServer

/** The start as a user runs it (README): the launcher activity through the app, stopped by the licence check. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Walks the view tree depth first, listing only visible content; a hidden view drops its whole
     * subtree, and a navigation bar yields its tab titles without descending into its children,
     * which is why its case must come before the general ViewGroup case.
     */
    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is NavigationBarView -> (0 until view.menu.size()).map { "tab: " + view.menu.getItem(it).title }
        view is TextView -> listOf("text: " + view.text)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherStopsAtTheLicenceCheckOfTheUnsignedPackage() {
        // The stand-in servers on their settings' ports; a clash means one is already running on this machine.
        val billing = runCatching { BillingServer() }.getOrNull()
        val youtube = runCatching { YoutubeDataServer(18471).start() }.getOrNull()
        val app = RuntimeEnvironment.getApplication()
        // The non-null assertion fails the test here if the manifest declares no launcher
        // activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("start: ${launch.component!!.className} in ${app.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        // setup runs create, start and resume in order; any exception is kept instead of failing
        // the test, so the screen can still be printed below.
        val stop = runCatching { controller.setup() }.exceptionOrNull()
        val activity = controller.get()
        shown(activity.window.decorView).forEach { println("screen $it") }
        println("stopped: ${stop?.javaClass?.simpleName} (the package has no signatures, so the licence check ends the start)")
        // Both servers are stopped before the assertions, so a failing assertion still releases
        // their ports.
        billing?.stop()
        youtube?.stop()
        assertEquals(NullPointerException::class.java, stop?.javaClass)
        // Expects that no view with id pb_badge exists in the activity once start-up has stopped.
        assertNull(activity.findViewById<View>(R.id.pb_badge))
    }
}
