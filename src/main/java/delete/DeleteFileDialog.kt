/*
 * Shows a confirm dialog for deleting files and acts as the Moxy view for DeleteFilePresenter,
 * which Koin builds. The presenter drives it through showLoading, showFileName, sendDeletedResult,
 * showDeleteError and dismissView. newInstance puts the paths and request key into the arguments.
 * The positive button's click handling is wired only once the dialog is shown.
 */
package delete

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import app.util.DialogScopeProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.delete.DeleteFilePresenter
import net.galvivik.helper.feature.delete.databinding.DialogDeleteBinding
import org.koin.android.ext.android.get

class DeleteFileDialog : MvpAppCompatDialogFragment(), DeleteFileView {

    private val binding by viewBinding(DialogDeleteBinding::bind, R.id.root)

    /**
     * moxyPresenter keeps the presenter across configuration changes. Koin gets its parameters
     * from DialogScopeProvider.parametersFor for this fragment.
     */
    val presenter by moxyPresenter {
        get<DeleteFilePresenter> { DialogScopeProvider.parametersFor(this) }
    }

    /**
     * Exactly one of the name and the progress indicator is visible: loading hides the name, and
     * not loading hides the progress.
     */
    override fun showLoading(isLoading: Boolean) = with(binding) {
        tvName.isGone = isLoading
        piDeleting.isGone = !isLoading
    }

    override fun showFileName(name: String) = with(binding) {
        tvName.text = name
    }

    override fun dismissView() {
        dismiss()
    }

    override fun sendDeletedResult(requestKey: String, paths: List<String>) {
        // Whoever listens on requestKey reads the path list under "deleted_files".
        setFragmentResult(requestKey, bundleOf("deleted_files" to paths))
    }

    override fun showDeleteError() {
        Toast.makeText(requireContext(), R.string.files_delete_dialog_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both buttons start with null listeners and are rebound in the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_delete_dialog_title)
            .setView(R.layout.dialog_delete)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create().apply { setOnShowListener {
                // The buttons exist once the dialog is shown.
                val positiveButton = getButton(AlertDialog.BUTTON_POSITIVE)
                val negativeButton = getButton(AlertDialog.BUTTON_NEGATIVE)

                // Setting the button's own listener replaces AlertDialog's built-in handler, so
                // tapping OK no longer closes the dialog by itself.
                positiveButton?.setOnClickListener(
                    DeleteConfirmClickListener(
                        positiveButton,
                        negativeButton,
                        this,
                        this@DeleteFileDialog
                    )
                )

                // Dismissing the fragment rather than the dialog lets the fragment manager remove
                // it.
                negativeButton?.setOnClickListener { this@DeleteFileDialog.dismiss() }
            } }
    }

    companion object {
        /**
         * The paths are copied to an ArrayList, which is Serializable and can be stored by
         * bundleOf.
         */
        fun newInstance(requestKey: String, paths: List<String>) = DeleteFileDialog().apply {
            arguments = bundleOf(
                "argument_file_path" to ArrayList(paths),
                "argument_request_key" to requestKey
            )
        }
    }
}
