/*
 * Checks that the player menu's background-listening row toggles its checkbox and that, when the
 * player screen stops, playback continues only while that box is checked.
 */
package app.player2

import android.os.Bundle
import android.os.Looper
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer
import net.galvivik.helper.feature.player.MediaPlayerPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerMenuDialogTest {

    /**
     * The ExoPlayer comes from Koin and is released after each test; the check relies on the
     * presenter driving this same instance.
     */
    private val player = GlobalContext.get().get<ExoPlayer>()

    @After
    fun release() = player.release()

    @Test
    fun backgroundListeningKeepsPlayingWhenThePlayerScreenStops() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu = PlayerMenuDialog.getInstance("/music/one.mp3", 0, false, true)
        menu.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val presenter = GlobalContext.get().get<MediaPlayerPresenter> { parametersOf(Bundle()) }

        val checkBox = menu.requireView().findViewById<CheckBox>(R.id.cb_background_listening)
        // The first pass checks the box and the second unchecks it; each pass sets playWhenReady,
        // stops the screen and expects it kept only when checked.
        for (isActive in listOf(true, false)) {
            menu.requireView().findViewById<android.view.View>(R.id.ll_background_listening).performClick()
            assertEquals(isActive, checkBox.isChecked)
            player.playWhenReady = true
            presenter.onScreenStopped()
            assertEquals(isActive, player.playWhenReady)
        }
    }
}
