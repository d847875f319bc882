package app.player2

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Minimal share dialog: lists the files to share (the share screen itself is the file-operations issue's). */
class ShareDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.player_share)
            .setItems(requireArguments().getStringArrayList("argument_paths").orEmpty().toTypedArray(), null)
            .create()

    companion object {
        fun getInstance(requestKey: String, paths: List<String>) = ShareDialog().apply {
            arguments = bundleOf("argument_request_key" to requestKey, "argument_paths" to ArrayList(paths))
        }
    }
}
