package app.player2

import android.app.Dialog
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the bottom sheet fully when the dialog shows. */
class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** Asks the host screen to redraw its player state. */
fun Fragment.updateHostView(isExpanded: Boolean) =
    parentFragmentManager.setFragmentResult("request_key_update_host_view", bundleOf("bundle_key_expanded" to isExpanded))
