package sj

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The share dialog for the given paths; its items and send intent come with the share feature. */
class FilePickerDialog : DialogFragment() {
    companion object {
        fun newInstance(requestKey: String, paths: List<String>) = FilePickerDialog().apply {
            arguments = bundleOf("argument_request_key" to requestKey, "argument_paths" to ArrayList(paths))
        }
    }
}
