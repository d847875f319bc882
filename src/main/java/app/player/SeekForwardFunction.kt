/*
 * Invoked as a no-argument function, it seeks the presenter's player forward from its current
 * position by ExoPlayer's default forward increment.
 */
package app.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class SeekForwardFunction(private val presenter: MediaPlayerPresenter) :
    Function0<Unit> {

    override fun invoke() {
        val player: Player = presenter.player
        // jump 15 seconds ahead
        player.seekTo(player.currentPosition + C.DEFAULT_SEEK_FORWARD_INCREMENT_MS)
    }
}
