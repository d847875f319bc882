package app.player

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

object PlayerUtils {
    /** Tells the host whether the mini player shows under this screen. */
    fun setMiniPlayerEnabled(fragment: Fragment, isEnabled: Boolean, isChecked: Boolean) =
        fragment.parentFragmentManager.setFragmentResult(
            "request_key_mini_player",
            bundleOf("bundle_key_enabled" to isEnabled, "bundle_key_checked" to isChecked)
        )
}
