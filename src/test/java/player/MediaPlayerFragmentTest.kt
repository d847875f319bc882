/*
 * Drives MediaPlayerFragment under Robolectric using the ExoPlayer from Koin, with generated WAV
 * files and a small content provider as media. Every test opens the fragment through open, which
 * waits until the title is filled in. The tests then click the fragment's controls or send the
 * notification's PendingIntents, and poll with await until the views, the player or the
 * notification manager show the effect. The notification is always looked up by the same id, and
 * started and stopped services are read in order from the application's shadow. The player is
 * released after each test.
 */
package player

import android.Manifest
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.player.MediaPlayerService
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import net.galvivik.helper.main.MainPresenter
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import screen.MainView
import ui.playlist.PlayListFragment
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaPlayerFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A custom getter resolves the player from Koin on every access instead of once when the test
     * class is constructed.
     */
    private val player get() = GlobalContext.get().get<ExoPlayer>()
    /**
     * Also a getter, so the shadowed NotificationManager is looked up on each use.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun release() = player.release()

    /** 60 s of 4 kHz 8-bit mono silence as a WAV file. */
    private fun wav(name: String = "tone"): File = File(app.cacheDir, "$name.wav").apply {
        // 240,000 data bytes is 4,000 samples per second times 60 seconds times one byte per mono
        // 8-bit sample; the RIFF size field is 36 + data, which is the 44-byte header less its
        // first 8 bytes, plus the samples.
        val data = 240_000
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(4000).putInt(4000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        // 0x80 is the midpoint of unsigned 8-bit PCM, so every sample is silence.
        writeBytes(header.array() + ByteArray(data) { 0x80.toByte() })
    }

    /**
     * Adds the fragment to the back stack, so that a back press pops it, as the
     * background-listening test relies on. Pending transactions are run at once, so requireView
     * works straight away.
     */
    private fun open(fragment: MediaPlayerFragment): TextView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        val title = fragment.requireView().findViewById<TextView>(com.example.savefromNew.R.id.tv_title)
        // The title is filled in asynchronously, so the test waits for it instead of reading it
        // immediately.
        await { title.text.isNotEmpty() }
        return title
    }

    /**
     * Polls up to 2000 rounds. Each round advances the main looper by 10 ms of virtual time, then
     * sleeps 5 ms of real time so player threads can make progress. That allows about 20 s of
     * virtual time before the AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun playsByPathWithControlsAndNotification() {
        val fragment = MediaPlayerFragment.newInstance(wav().path, 0, false, "")
        val title = open(fragment)
        assertTrue(title.text.endsWith("tone.wav"))
        // The notification already exists right after opening, before any control is touched.
        assertNotNull(notifications.getNotification(20220121))
        assertEquals(MediaPlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val view = fragment.requireView()
        view.findViewById<TextView>(com.example.savefromNew.R.id.btn_seek_forward).performClick()
        // From position 0, one tap on seek forward moves the player to 15,000 ms.
        assertEquals(15_000, player.currentPosition)

        // The host's audio track takes samples at once, so playing may reach the end before the pause.
        val playPause = view.findViewById<TextView>(com.example.savefromNew.R.id.btn_play_pause)
        playPause.performClick()
        // Two clicks turn the label to Pause and back to Play, and each click logs
        // player_play_pause under the Analytics tag, hence at least 2 entries.
        await { playPause.text == "Pause" }
        playPause.performClick()
        await { playPause.text == "Play" }
        assertTrue(ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("player_play_pause") } >= 2)

        val speed = view.findViewById<TextView>(com.example.savefromNew.R.id.btn_speed)
        assertEquals("1.0x", speed.text)
        speed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Row 4 of the speed dialog's list is the 1.5x choice, as the label and playback speed
        // checks below confirm.
        dialog.listView.performItemClick(null, 4, 4)
        await { speed.text == "1.5x" }
        assertEquals(1.5f, player.playbackParameters.speed)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "player_change_speed {speed_rate=1.5}" })

        // Stopping clears the notification and stops the service.
        view.findViewById<TextView>(com.example.savefromNew.R.id.btn_stop).performClick()
        await { notifications.getNotification(20220121) == null }
        // The shadow records stopService calls in order, so this reads the stop triggered by the
        // stop button.
        assertEquals(MediaPlayerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // Playing again brings the notification back; its clear action stops playback.
        playPause.performClick()
        await { notifications.getNotification(20220121) != null }
        // The Clear action is found by its title, and its PendingIntent is sent directly, as a tap
        // on the notification button would do.
        val clear = notifications.getNotification(20220121).actions.first { it.title == "Clear" }
        clear.actionIntent.send()
        await { notifications.getNotification(20220121) == null }
        assertEquals(Player.STATE_IDLE, player.playbackState)
        // After Clear the player is idle and the button is back to Play, so the fragment's state
        // follows the notification action.
        assertEquals("Play", playPause.text)
    }

    @Test
    fun backgroundListeningKeepsTheNotificationAndItsActionsAfterBack() {
        // Unlike the first test, this one passes true as the third argument.
        val fragment = MediaPlayerFragment.newInstance(wav().path, 0, true, "")
        open(fragment)
        // The track menu of the playlist sheet turns background listening on.
        fragment.requireView().findViewById<View>(R.id.btn_playlist).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the playlist sheet was not added or was added twice.
        val playlist = fragment.childFragmentManager.fragments.filterIsInstance<PlayListFragment>().single()
        val row = playlist.requireView().findViewById<RecyclerView>(R.id.rv_play_list).findViewHolderForAdapterPosition(0)!!
        row.itemView.findViewById<View>(R.id.iv_track_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last child of the playlist's fragment manager is the track menu just opened by the
        // click above.
        playlist.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.ll_background_listening).performClick()

        // The back press pops the back-stack entry that open added, so the fragment leaves while
        // playback is kept.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        await { fragment.isDetached || !fragment.isAdded }
        assertNotNull(notifications.getNotification(20220121))
        // No service has been stopped by leaving the screen; only the later Clear action stops it.
        assertNull(shadowOf(app).nextStoppedService)
        notifications.getNotification(20220121).actions.first { it.title == "Clear" }.actionIntent.send()
        await { notifications.getNotification(20220121) == null }
        assertEquals(MediaPlayerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun tappingTheNotificationReopensThePlayer() {
        open(MediaPlayerFragment.newInstance(wav().path, 0, false, ""))
        notifications.getNotification(20220121).contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        // The main screen (single task) hands the tap to its presenter.
        val calls = mutableListOf<String>()
        // A dynamic proxy stands in for the MainView interface. It answers hashCode and equals
        // itself so the presenter can store and compare it, records the name of every other call,
        // and returns null for it.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainView::class.java)) { proxy, m, args ->
            when (m.name) { "hashCode" -> 0; "equals" -> proxy === args[0]; else -> { calls += m.name; null } }
        } as MainView
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The presenter is built with the intent captured from the notification tap as its
        // parameter.
        GlobalContext.get().get<MainPresenter> { parametersOf(tap) }.attachView(view)
        // Passes once the presenter calls restoreMediaPlayer on the view.
        await { "restoreMediaPlayer" in calls }
    }

    @Test
    fun nextFromTheNotificationNamesTheFollowingTrackInThePlaylist() {
        val fragment = MediaPlayerFragment.newInstance(wav("one").path, 0, false, "")
        open(fragment)
        // Appends two more generated tracks after the opened one, giving the queue one, two, three
        // with the player at index 0.
        player.addMediaItems(listOf("two", "three").map {
            MediaItem.Builder().setUri(Uri.fromFile(wav(it))).setMediaMetadata(MediaMetadata.Builder().setTitle(it).build()).build()
        })
        fragment.requireView().findViewById<View>(R.id.btn_playlist).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = fragment.childFragmentManager.fragments.filterIsInstance<PlayListFragment>().single().requireView().findViewById<TextView>(R.id.tv_next_track_title)
        assertEquals("two", next.text)
        await { notifications.getNotification(20220121).actions.any { it.title == "Next" } }
        notifications.getNotification(20220121).actions.first { it.title == "Next" }.actionIntent.send()
        // After Next the player is on "two", so the sheet's next-track title moves on to "three".
        await { next.text == "three" }
    }

    @Test
    fun playsByContentUri() {
        val file = wav()
        // Registers the provider under the authority test.media, so content URIs with that
        // authority resolve to it.
        Robolectric.buildContentProvider(Media::class.java).create(ProviderInfo().apply { authority = "test.media" })
        // The companion's file must be set before the fragment opens, because openFile reads it
        // only when the player opens the URI.
        Media.file = file
        val title = open(MediaPlayerFragment.newInstance("", 0, true, "content://test.media/audio/tone"))
        // For a content URI the title shown is the URI's path, here /audio/tone.
        assertEquals("/audio/tone", title.text)
        assertNull(player.playerError)
    }

    /**
     * Serves the companion's file read-only for any URI and reports the type audio/wav. Query and
     * insert return null, and delete and update report 0 rows.
     */
    class Media : ContentProvider() {
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "audio/wav"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * lateinit: any openFile call before this is set throws
             * UninitializedPropertyAccessException.
             */
            lateinit var file: File
        }
    }
}
