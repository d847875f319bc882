/*
 * Handles the delete confirmation tap by locking the dialog and starting deletion in the
 * presenter.
 */
package delete

import android.app.Dialog
import android.view.View

class DeleteConfirmClickListener(
    private val positiveButton: View,
    private val negativeButton: View?,
    private val dialog: Dialog,
    private val fragment: DeleteFileDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Locking the dialog and its buttons stops repeat taps while the delete runs.
        dialog.setCancelable(false)
        positiveButton.isEnabled = false
        negativeButton?.isEnabled = false
        fragment.presenter.onDeleteClick()
    }
}
