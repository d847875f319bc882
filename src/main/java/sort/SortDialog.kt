package sort

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The sort choices; saving the choice comes with the sort feature. */
class SortDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.files_sort)
        .setItems(SortType.values().map { getString(it.title) }.toTypedArray(), null)
        .create()
}
