package app.player

import com.google.android.exoplayer2.Player
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class SeekForwardFunction(private val presenter: MediaPlayerPresenter) :
    Function0<Unit> {

    override fun invoke() {
        val player: Player = presenter.player
        // Positions are in milliseconds, so 12000 becomes a seek to 27000.
        val currentPosition = player.currentPosition
        // jump 15 seconds ahead
        player.seekTo(currentPosition + 15000L)
    }
}
