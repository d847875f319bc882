/*
 * Ends the Moxy presenter state only when the fragment is leaving for good, and keeps it across
 * configuration changes.
 */
package mediafiles

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import base.BaseFragment

open class MvpBaseFragment(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {

    final override fun onDestroy() {
        super.onDestroy()

        // A finishing activity always ends the state, whatever the fragment's own flags say.
        if (activity?.isFinishing == true) {
            mvpDelegate.onDestroy()
            return
        }

        if (activity?.isChangingConfigurations == true) return

        // A child of a fragment being removed may not be removing itself, so every ancestor is
        // checked, stopping at the first that is removing.
        var anyParentIsRemoving = false
        var parent: Fragment? = parentFragment

        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }
}
