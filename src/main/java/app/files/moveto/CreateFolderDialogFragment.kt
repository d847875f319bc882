/*
 * Shows a text field for a new folder name and creates that folder under the given path. On
 * success it posts the new path as a fragment result under the caller's request key. Build it
 * through newInstance, since onCreateDialog reads both arguments with requireArguments and throws
 * without them.
 */
package app.files.moveto

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

class CreateFolderDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply { id = R.id.et_folder_name }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_new_folder)
            .setView(input)
            .setPositiveButton(R.string.app_ok) { _, _ ->
                val folder = File(args.getString(ARGUMENT_PATH).orEmpty(), input.text.toString().trim())
                // mkdirs returns false when the folder already exists or cannot be made. In that
                // case no result is sent and the listener never hears back.
                if (folder.mkdirs()) {
                    // This setFragmentResult posts through this dialog's parent fragment manager,
                    // so the listener must be registered on that manager under the same key.
                    setFragmentResult(args.getString(ARGUMENT_REQUEST_KEY).orEmpty(), bundleOf(RESULT_KEY_PATH to folder.path))
                }
            }
            .setNegativeButton(R.string.app_cancel, null)
            .create()
    }

    companion object {
        private const val ARGUMENT_PATH = "argument_path"
        private const val ARGUMENT_REQUEST_KEY = "argument_request_key"
        const val RESULT_KEY_PATH = "result_key_folder_path"

        fun newInstance(path: String, requestKey: String) = CreateFolderDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_PATH to path, ARGUMENT_REQUEST_KEY to requestKey)
        }
    }
}
