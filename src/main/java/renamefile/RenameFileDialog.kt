/*
 * Asks for a new file name in an alert dialog and leaves the checking to the presenter, because OK
 * passes the typed text to onRenameClick. The presenter then either shows an error toast and the
 * dialog stays open, or sends the position and new path as a fragment result under the caller's
 * request key and closes the dialog.
 */
package renamefile

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.util.DialogScopeProvider
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.rename.RenameFilePresenter
import org.koin.android.ext.android.get

class RenameFileDialog : MvpAppCompatDialogFragment(), RenameFileView {

    val presenter by moxyPresenter { get<RenameFilePresenter> { DialogScopeProvider.parametersFor(this) } }

    private lateinit var input: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The id lets the framework save and restore the typed text when the dialog is recreated.
        input = EditText(requireContext()).apply { id = R.id.et_file_name }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_rename)
            .setView(input)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create().apply {
                // The OK handler is replaced after show, because the builder's own button handling
                // would dismiss the dialog even for a rejected name.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { presenter.onRenameClick(input.text.toString()) }
                }
            }
    }

    override fun showFileName(name: String) = input.setText(name)

    override fun showNameError() {
        Toast.makeText(requireContext(), R.string.files_rename_error, Toast.LENGTH_SHORT).show()
    }

    override fun sendRenamedResult(requestKey: String, position: Int, path: String) {
        setFragmentResult(requestKey, bundleOf("result_key_position" to position, "result_key_path" to path))
        dismiss()
    }

    companion object {
        /**
         * The shown name drops the folders and the last extension: "/a/b/photo.jpg" gives "photo",
         * "notes" stays "notes", and ".hidden" gives an empty name.
         */
        fun newInstance(requestKey: String, path: String, position: Int) = RenameFileDialog().apply {
            arguments = bundleOf(
                "argument_file_name" to path.substringAfterLast('/').substringBeforeLast('.'),
                "argument_file_path" to path,
                "argument_request_key" to requestKey,
                "argument_position" to position
            )
        }
    }
}
