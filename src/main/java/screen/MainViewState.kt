/*
 * Implements MainView by queuing each call as a named command with the strategy that matches
 * MainView's annotation: once for OneExecution and last for AddToEndSingle. The command name is
 * the method name, so a last command replaces the earlier call with the same name.
 */
package screen

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.files.Outcome
import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class MainViewState : BaseViewState<MainView>(), MainView {
    /**
     * Shorthands used by every command below. Each pairing must match the annotation on the same
     * method in MainView.
     */
    private val once = OneExecutionStateStrategy::class
    private val last = AddToEndSingleStrategy::class

    override fun launchPermission(isEnabling: Boolean) = command("launchPermission", once) { it.launchPermission(isEnabling) }
    override fun showPermissionDialog(isEnabling: Boolean) = command("showPermissionDialog", once) { it.showPermissionDialog(isEnabling) }
    /**
     * Only the latest selection is replayed: selectMenuItem(1) followed by selectMenuItem(2)
     * leaves only id 2 for a reattached view.
     */
    override fun selectMenuItem(id: Int) = command("selectMenuItem", last) { it.selectMenuItem(id) }
    override fun hideCloudsMenuItem() = command("hideCloudsMenuItem", last) { it.hideCloudsMenuItem() }
    /**
     * A one-off command, so a view attached later does not receive it again.
     */
    override fun showFragment(args: Bundle?, tag: String, isNewFilesEnabled: Boolean) = command("showFragment", once) { it.showFragment(args, tag, isNewFilesEnabled) }
    override fun selectNavItem(id: Int) = command("selectNavItem", once) { it.selectNavItem(id) }
    override fun selectFirstTab() = command("selectFirstTab", once) { it.selectFirstTab() }
    /**
     * animateNavigationBar(false) followed by animateNavigationBar(true) replays only true.
     */
    override fun animateNavigationBar(isShown: Boolean) = command("animateNavigationBar", last) { it.animateNavigationBar(isShown) }
    /**
     * The badge keeps its most recent Outcome for a reattached view.
     */
    override fun setBadgeState(badgeState: Outcome) = command("setBadgeState", last) { it.setBadgeState(badgeState) }
    override fun showMediaPlayerById(fileId: Int) = command("showMediaPlayerById", once) { it.showMediaPlayerById(fileId) }
    override fun showMediaPlayerByUri(uri: String, path: String) = command("showMediaPlayerByUri", once) { it.showMediaPlayerByUri(uri, path) }
    override fun restoreMediaPlayer() = command("restoreMediaPlayer", once) { it.restoreMediaPlayer() }
    override fun showUpgradeDialog() = command("showUpgradeDialog", once) { it.showUpgradeDialog() }
    override fun showBanner() = command("showBanner", once) { it.showBanner() }
    override fun closeScreen() = command("closeScreen", once) { it.closeScreen() }
    override fun startIntent(intent: Intent) = command("startIntent", once) { it.startIntent(intent) }
    override fun sendFragmentResult(bundle: Bundle, requestKey: String) = command("sendFragmentResult", once) { it.sendFragmentResult(bundle, requestKey) }
    override fun showDialog(dialogFragment: DialogFragment) = command("showDialog", once) { it.showDialog(dialogFragment) }
}
