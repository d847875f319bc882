/*
 * Commands from the settings presenter. OneExecution ones run once, and AddToEndSingle ones are
 * replayed to a recreated view, keeping the latest.
 */
package settings

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SettingsView : MvpView {

    @OneExecution
    fun goBack()

    @AddToEndSingle
    fun listenForResults(keys: Set<String>, listener: (String, Bundle) -> Unit)

    @OneExecution
    fun showPickerDialog()

    @OneExecution
    fun showChoiceDialog()

    @AddToEndSingle
    fun showDownloadPath(icon: Int, path: String)

    @OneExecution
    fun openSupport()

}
