/*
 * Koin wiring for the player. The ExoPlayer and the NotificationHolder are singles shared by every
 * screen, while each presenter is a factory built anew for every request.
 */
package net.galvivik.helper.feature.player

import com.google.android.exoplayer2.ExoPlayer
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter
import net.galvivik.helper.feature.player.playlist.PlayListPresenter
import net.galvivik.helper.feature.player.speed.PlayerSpeedPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object PlayerModule {
    val module = module {
        single<ExoPlayer> { ExoPlayer.Builder(androidContext()).build() }
        single { NotificationHolder() }
        // it.get() takes the arguments Bundle passed as a parameter at injection.
        factory { MediaPlayerPresenter(androidContext(), get(), get(), get(), it.get(), get()) }
        factory { PlayerSpeedPresenter(get(), get()) }
        factory { PlayerMenuPresenter(it.get(), androidContext()) }
        factory { PlayListPresenter(get()) }
    }
}
