/*
 * Lists the main screen's view commands and how Moxy keeps them. OneExecution commands reach the
 * view once and are not replayed; these include permission launches, fragment and dialog display,
 * intents and fragment results. AddToEndSingle commands keep only their latest call for a
 * reattached view; these are menu selection, hiding the clouds item, the navigation bar animation
 * and the badge.
 */
package screen

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.files.Outcome
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MainView : MvpView {
    @OneExecution fun launchPermission(isEnabling: Boolean)
    @OneExecution fun showPermissionDialog(isEnabling: Boolean)
    @AddToEndSingle fun selectMenuItem(id: Int)
    @AddToEndSingle fun hideCloudsMenuItem()
    @OneExecution fun showFragment(args: Bundle?, tag: String, isNewFilesEnabled: Boolean)
    @OneExecution fun selectNavItem(id: Int)
    @OneExecution fun selectFirstTab()
    @AddToEndSingle fun animateNavigationBar(isShown: Boolean)
    @AddToEndSingle fun setBadgeState(badgeState: Outcome)
    @OneExecution fun showMediaPlayerById(fileId: Int)
    @OneExecution fun showMediaPlayerByUri(uri: String, path: String)
    @OneExecution fun restoreMediaPlayer()
    @OneExecution fun showUpgradeDialog()
    @OneExecution fun showBanner()
    @OneExecution fun closeScreen()
    @OneExecution fun startIntent(intent: Intent)
    @OneExecution fun sendFragmentResult(bundle: Bundle, requestKey: String)
    @OneExecution fun showDialog(dialogFragment: DialogFragment)
}
