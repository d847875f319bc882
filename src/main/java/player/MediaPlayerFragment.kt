/*
 * Binds the player screen. The presenter's player draws into the surface view for as long as the
 * view exists. The buttons call the presenter or open the speed dialog and the playlist. The
 * presenter sets the button label, speed text and title through the view methods. The presenter is
 * told about a stop only when the stop is not part of a configuration change.
 */
package player

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.tooltips.TooltipTracker
import app.player2.PlayerSpeedDialog
import app.util.DialogScopeProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseFragment
import com.example.savefromNew.R
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.player.MediaPlayerPresenter
import net.galvivik.helper.feature.player.databinding.FragmentMediaPlayerBinding
import org.koin.android.ext.android.get
import ui.playlist.PlayListFragment

class MediaPlayerFragment : BaseFragment(R.layout.fragment_media_player), MediaPlayerView {

    val presenter: MediaPlayerPresenter by moxyPresenter { get { DialogScopeProvider.parametersFor(this) } }
    private val binding by viewBinding(FragmentMediaPlayerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.player.setVideoSurfaceView(binding.svVideo)
        binding.btnPlayPause.setOnClickListener { presenter.onPlayPauseClick() }
        binding.btnSeekForward.setOnClickListener { presenter.onSeekForwardClick() }
        binding.btnStop.setOnClickListener { presenter.onStopClick() }
        binding.btnSpeed.setOnClickListener { PlayerSpeedDialog().show(childFragmentManager, null) }
        binding.btnPlaylist.setOnClickListener {
            // Added with a back stack entry, so Back removes the playlist again.
            childFragmentManager.commit { add(R.id.fc_play_list, PlayListFragment()); addToBackStack(null) }
        }
        // Runs in the view's lifecycle scope, so the tooltip request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { get<TooltipTracker>().show("player", childFragmentManager) }
    }

    override fun onStop() {
        super.onStop()
        // A rotation also stops the fragment, and this check keeps that stop from reaching the
        // presenter as a stop of the screen.
        if (!requireActivity().isChangingConfigurations) presenter.onScreenStopped()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while binding.svVideo can still be reached.
        presenter.player.clearVideoSurfaceView(binding.svVideo)
        super.onDestroyView()
    }

    override fun showPlaying() = binding.btnPlayPause.setText(R.string.player_pause)

    override fun showPaused() = binding.btnPlayPause.setText(R.string.player_play)

    override fun showIdle() = showPaused()

    override fun setSpeedText(text: String) {
        binding.btnSpeed.text = text
    }

    override fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Sends an empty result under this key through the child fragment manager, so any child
     * listener registered for that key runs.
     */
    override fun displayNextTrack() = childFragmentManager.setFragmentResult("request_key_display_next_track", Bundle())

    companion object {
        fun newInstance(path: String, fileId: Int, shouldPlay: Boolean, uri: String) = MediaPlayerFragment().apply {
            arguments = bundleOf(
                "argument_path" to path,
                "argument_file_id" to fileId,
                "argument_should_play" to shouldPlay,
                "argument_uri" to uri
            )
        }
    }
}
