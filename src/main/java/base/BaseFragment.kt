/*
 * Fragment base that registers a lifecycle-bound back callback with the activity's dispatcher and
 * lets subclasses consume presses through handleBackPressed.
 */
package base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatFragment

open class BaseFragment(@LayoutRes layoutId: Int) : MvpAppCompatFragment(layoutId) {

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A press is handled only by a resumed fragment with no hidden fragment on its
            // parentFragment chain.
            val shown = isResumed && generateSequence(this@BaseFragment as Fragment) { it.parentFragment }.none { it.isHidden }
            if (!shown || !handleBackPressed()) {
                // The callback is disabled during the re-dispatch so the dispatcher skips it and
                // does not loop, then it is enabled again.
                isEnabled = false
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /** Returns true when the fragment has consumed the back press. */
    open fun handleBackPressed(): Boolean = false
}
