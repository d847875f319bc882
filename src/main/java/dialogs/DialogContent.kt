/*
 * Builds a one-message alert with a single OK button.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Tells that the purchase failed. */
class DialogContent : DialogFragment() {
    /**
     * A null listener leaves OK with only the default behaviour of closing the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.main_purchase_failed)
            .setPositiveButton(R.string.app_ok, null)
            .create()
}
