/*
 * Shows the playback queue in a bottom sheet that a Moxy presenter drives through PlayListView.
 * The presenter pushes the list, loading state, next-track title, track menu and results into the
 * fragment. The fragment sends row clicks, sheet collapse and fragment results back to the
 * presenter. onViewCreated must build the adapter before showItems can fill the list.
 */
package ui.playlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.results.FragmentResults
import app.player.PlayerUtils
import app.player2.PlayerMenuDialog
import app.playlist.PlayListAdapter
import app.playlist.PlayListItem
import app.util.DialogScopeProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.player.databinding.FragmentPlayListBinding
import net.galvivik.helper.feature.player.playlist.PlayListPresenter
import org.koin.android.ext.android.get

class PlayListFragment : BaseFragment(R.layout.fragment_play_list), PlayListView {
    /**
     * Stays null until onViewCreated creates it, and showItems skips the list update while it is
     * null.
     */
    private var adapter: PlayListAdapter? = null

    private val binding: FragmentPlayListBinding by viewBinding(FragmentPlayListBinding::bind)
    private val presenter: PlayListPresenter by moxyPresenter { get<PlayListPresenter> { DialogScopeProvider.parametersFor(this) } }

    /**
     * Replaces the whole list and redraws every row, then scrolls so that the given position is
     * visible.
     */
    override fun showItems(position: Int, items: List<PlayListItem>) {
        adapter?.run {
            setItems(items)
            notifyDataSetChanged()
        }
        binding.rvPlayList.scrollToPosition(position)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Closing pops the parent manager's back stack rather than removing this fragment directly.
     */
    override fun close() {
        parentFragmentManager.popBackStack()
    }

    override fun setNextTrackName(nextTrackName: String) {
        binding.tvNextTrackTitle.text = nextTrackName
    }

    override fun showTrackMenu(position: Int, path: String, isCurrent: Boolean) {
        // isAddedToPlaylist is always true because every item shown here comes from the playlist.
        PlayerMenuDialog.getInstance(
            path = path,
            position = position,
            isAddedToPlaylist = true,
            isCurrentlyPlaying = isCurrent
        ).show(childFragmentManager, null)
    }

    /**
     * The bundle is empty, so the key alone carries the signal.
     */
    override fun publishResult(resultKey: String) {
        setFragmentResult(resultKey, Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PlayerUtils.setMiniPlayerEnabled(this, isEnabled = true, isChecked = false)

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.clBehaviorRoot)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state reaches the presenter, and dragging, settling and other
                // states are ignored.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    presenter.onSheetCollapsed()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // The callback is registered before the sheet expands, so a later collapse is always
        // reported.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Row clicks go straight to presenter.onItemClick.
        adapter = PlayListAdapter(presenter::onItemClick)
        binding.rvPlayList.run {
            // The qualifier is needed because a bare adapter inside run resolves to the
            // RecyclerView's own property.
            adapter = this@PlayListFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Both request keys deliver their results to presenter.onFragmentResult.
        FragmentResults.fragmentListener(this) {
            requestKeys["request_key_display_next_track"] = false
            requestKeys["request_key_remove_track_from_queue"] = true
            onResult = presenter::onFragmentResult
        }
        // The close button takes the same back-stack path as a close requested by the presenter.
        binding.ivClose.setOnClickListener {
            close()
        }
    }
}
