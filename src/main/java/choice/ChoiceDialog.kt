/*
 * Builds a single-choice dialog that sets the app-wide night mode and closes on the first tap.
 */
package choice

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The theme choice: follow the system, light or dark. */
class ChoiceDialog : DialogFragment() {

    /**
     * Index order must match the entries of R.array.settings_themes, because the tapped position
     * picks modes[which].
     */
    private val modes = intArrayOf(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES
    )

    /**
     * A current mode not found in modes gives index -1, so no row starts checked.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_theme)
            .setSingleChoiceItems(R.array.settings_themes, modes.indexOf(AppCompatDelegate.getDefaultNightMode())) { dialog, which ->
                AppCompatDelegate.setDefaultNightMode(modes[which])
                dialog.dismiss()
            }
            .create()
}
