/*
 * Shows a file's name as the title and its path as the message, and adds the dimensions when a
 * height is known. newInstance packs these values into the arguments, which are read back when the
 * dialog is created.
 */
package nl

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.example.savefromNew.R

class FileInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = with(requireArguments()) {
        // Only a positive height adds the line: width 640 and height 480 append "\n640 × 480",
        // while height 0 adds nothing.
        val size = if (getInt("height") > 0) "\n${getInt("width")} × ${getInt("height")}" else ""
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString("name"))
            .setMessage(getString("path") + size)
            .setPositiveButton(R.string.app_ok, null)
            .create()
    }

    companion object {
        fun newInstance(name: String, path: String, extension: String, height: Int, width: Int) = FileInfoDialog().apply {
            arguments = bundleOf("name" to name, "path" to path, "extension" to extension, "height" to height, "width" to width)
        }
    }
}
