/*
 * A bottom-sheet menu for one player track. The factory packs path, position and the playlist and
 * playing flags into arguments. Clicks go to a Moxy presenter, which answers through the
 * PlayerMenuView methods below, and each of those acts on this dialog or its parent fragment
 * manager. Queue removal is not done here: it is sent to the parent fragment manager as a fragment
 * result. Both closeMenu and outside dismissal pass through onDismiss, so the presenter hears of
 * every close.
 */
package app.player2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.util.DialogScopeProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.player.databinding.DialogPlayerBinding
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter
import org.koin.android.ext.android.get
import sj.ShareDialog

class PlayerMenuDialog : MvpBottomSheetDialogFragment(), PlayerMenuView {

    companion object Factory {
        /**
         * The argument keys are plain string literals, so anything reading these arguments must
         * use exactly these spellings.
         */
        private fun newInstance(path: String, position: Int, isAddedToPlaylist: Boolean, isCurrentlyPlaying: Boolean) = PlayerMenuDialog().apply {
            arguments = bundleOf(
                "argument_path" to path,
                "argument_position" to position,
                "argument_added_to_playlist" to isAddedToPlaylist,
                "argument_currently_playing" to isCurrentlyPlaying,
            )
        }

        /**
         * The only public way to build the dialog, so every instance carries all four arguments.
         */
        fun getInstance(path: String, position: Int, isAddedToPlaylist: Boolean, isCurrentlyPlaying: Boolean): PlayerMenuDialog {
            return newInstance(path, position, isAddedToPlaylist, isCurrentlyPlaying)
        }
    }

    /**
     * Binds to the view returned by onCreateView, so it may be used only from onViewCreated
     * onward, never in onCreateDialog.
     */
    private val binding: DialogPlayerBinding by viewBinding(DialogPlayerBinding::bind)

    /**
     * Created lazily by moxyPresenter and kept across configuration changes by Moxy; the instance
     * comes from Koin, given the parameters DialogScopeProvider builds for this fragment.
     */
    private val presenter: PlayerMenuPresenter by moxyPresenter { get { DialogScopeProvider.parametersFor(this) } }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener is given the dialog itself and runs each time the sheet is shown.
            setOnShowListener(DialogShowListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view holds no menu logic; each row only forwards its click to the presenter.
        binding.run {
            tvShare.setOnClickListener { presenter.clickShare() }
            tvSpeed.setOnClickListener { presenter.clickSpeed() }
            tvRemoveFromQueue.setOnClickListener { presenter.clickRemoveFromQueue() }
            llBackgroundListening.setOnClickListener { presenter.clickBackgroundListening() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports whether the fragment was resumed at the moment of dismissal, before
        // super.onDismiss changes anything.
        presenter.dismissed(isResumed)
        super.onDismiss(dialog)
    }

    override fun showShareDialog(path: String) {
        // Shown on the parent fragment manager, not the child one, so it is not removed along with
        // this menu; its result comes back under the given request key.
        ShareDialog.newInstance("request_key_share", listOf(path)).show(parentFragmentManager, null)
    }

    override fun refreshPlayerState() {
        updateHostView(false)
    }

    override fun showSpeedDialog() {
        PlayerSpeedDialog().show(parentFragmentManager, null)
    }

    override fun setRemoveFromQueueVisible(isVisible: Boolean, isCurrentlyPlaying: Boolean, isAddedToPlaylist: Boolean) {
        // Shown only when isVisible is true, the track is not playing and it is in the queue:
        // (true, false, true) shows it; any other combination hides it.
        binding.tvRemoveFromQueue.isVisible = isVisible && !isCurrentlyPlaying && isAddedToPlaylist
    }

    override fun removeTrackFromQueue(position: Int) {
        // A listener registered on the parent fragment manager for this key receives the position
        // and does the removal.
        parentFragmentManager.setFragmentResult("request_key_remove_track_from_queue", bundleOf("bundle_key_position" to position))
    }

    override fun setBackgroundListening(isActive: Boolean) {
        binding.cbBackgroundListening.isChecked = isActive
    }

    override fun closeMenu() {
        // Goes through onDismiss like any other close, so presenter.dismissed is still called.
        dismiss()
    }
}
