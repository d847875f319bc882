/*
 * Shows the tooltip when a view first attaches, but only for the "player" id. On close, it records
 * that id as shown and then closes the view.
 */
package net.galvivik.helper.feature.tooltips

import android.os.Bundle
import ui.tooltips.TooltipsView
import app.tooltips.TooltipStorage
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class TooltipsPresenter(
    bundle: Bundle,
    private val storage: TooltipStorage
) : MvpPresenter<TooltipsView>() {

    /**
     * A missing argument gives an empty id, which never equals "player", so no tooltip is shown.
     */
    private val tooltipId = bundle.getString("tooltip_id", "")

    override fun onFirstViewAttach() {
        if (tooltipId == "player") {
            viewState.showTooltip()
        }
    }

    fun onCloseTooltip() {
        // close is sent only after setShown returns inside the coroutine.
        presenterScope.launch {
            storage.setShown(tooltipId)
            viewState.close()
        }
    }
}
