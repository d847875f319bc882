/*
 * Moxy view state for the settings screen: each call records a command for SettingsView through
 * BaseViewState.command, tagged with the method name and given a Moxy strategy.
 */
package settings

import android.os.Bundle
import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class SettingsViewState : BaseViewState<SettingsView>(), SettingsView {
    override fun goBack() = command("goBack", OneExecutionStateStrategy::class) { it.goBack() }

    /**
     * AddToEndSingleStrategy is the Moxy strategy that keeps the latest command of a tag for views
     * that attach later, so a recreated screen registers its result keys and listener again.
     */
    override fun listenForResults(keys: Set<String>, listener: (String, Bundle) -> Unit) =
        command("listenForResults", AddToEndSingleStrategy::class) { it.listenForResults(keys, listener) }

    override fun showPickerDialog() = command("showPickerDialog", OneExecutionStateStrategy::class) { it.showPickerDialog() }

    override fun showChoiceDialog() = command("showChoiceDialog", OneExecutionStateStrategy::class) { it.showChoiceDialog() }

    /**
     * The download path uses the same strategy, while dialogs, going back and support use
     * OneExecutionStateStrategy.
     */
    override fun showDownloadPath(icon: Int, path: String) =
        command("showDownloadPath", AddToEndSingleStrategy::class) { it.showDownloadPath(icon, path) }

    override fun openSupport() = command("openSupport", OneExecutionStateStrategy::class) { it.openSupport() }
}
