package net.galvivik.helper.feature.tooltips

import android.os.Bundle
import ui.tooltips.TooltipsView
import lk.TooltipStorage
import moxy.MvpPresenter

class TooltipsPresenter(
    bundle: Bundle,
    private val dependency: TooltipStorage
) : MvpPresenter<TooltipsView>() {

    private val tooltipId = bundle.getString("tooltip_id", "")

    override fun onFirstViewAttach() {
        if (tooltipId == "player") {
            viewState.showTooltip()
        }
    }
}
