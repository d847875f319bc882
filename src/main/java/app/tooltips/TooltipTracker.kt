package app.tooltips

import androidx.fragment.app.FragmentManager
import ui.tooltips.TooltipsDialogFragment

/** Shows a tooltip the first time its screen asks for it. */
class TooltipTracker(private val repository: TooltipRepository) {
    suspend fun show(id: String, fragmentManager: FragmentManager) {
        if (repository.shouldShow(id)) TooltipsDialogFragment.newInstance(id).show(fragmentManager, id)
    }
}
