/*
 * A single-choice dialog over the fixed SPEEDS list. Picking a row hands that speed to
 * PlayerSpeedPresenter. The presenter calls showSpeed to tick the current speed and refreshSpeed
 * to close the dialog.
 */
package app.player2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.player.speed.PlayerSpeedPresenter
import org.koin.android.ext.android.get
import playerspeed.PlayerSpeedView

/** The playback speed choice. */
class PlayerSpeedDialog : MvpAppCompatDialogFragment(), PlayerSpeedView {

    private val presenter: PlayerSpeedPresenter by moxyPresenter { get() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.player_speed)
            .setSingleChoiceItems(SPEEDS.map { "${it}x" }.toTypedArray(), -1) { _, which -> presenter.setSpeed(SPEEDS[which]) }
            .create()

    /**
     * indexOf uses exact float equality, so a speed outside SPEEDS, such as 1.1f, gives -1. The
     * cast relies on onCreateDialog having built an AlertDialog.
     */
    override fun showSpeed(speed: Float) {
        (dialog as AlertDialog).listView.setItemChecked(SPEEDS.indexOf(speed), true)
    }

    override fun refreshSpeed() = dismiss()

    companion object {
        val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    }
}
