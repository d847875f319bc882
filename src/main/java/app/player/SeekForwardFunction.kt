package app.player

import h4.c1_2
import net.galvivik.helper.feature.player.MediaPlayerPresenter

internal class SeekForwardFunction(private val presenter: MediaPlayerPresenter) :
    Function0<Unit> {

    override fun invoke() {
        val player: c1_2 = presenter.player
        // Positions are in milliseconds, so 12000 becomes a seek to 27000.
        val currentPosition = player.currentPosition
        // jump 15 seconds ahead
        player.seekTo(currentPosition + 15000L)
    }
}
