/*
 * Runs the files screen host. It listens for results from the tab presenters, mirrors their badges
 * and toolbar, and decides whether the banner shows from the subscription status and the tabs'
 * requests. Sort and display-type menu items are handled here; any other item is sent back to the
 * tab that last sent a toolbar. Layout type and paid state are cached from flows started on first
 * attach, and the display-type toggle reads the cached layout. Lasting state uses
 * AddToEndSingleStrategy and one-shot actions use OneExecutionStateStrategy.
 */
package net.galvivik.helper.feature.files

import analytics.Analytics
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import app.files.Outcome
import base.BaseViewState
import com.example.savefromNew.R
import files.ui.FilesView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ml.LayoutSettings
import ml.LayoutType
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.presenterScope
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import net.galvivik.helper.feature.subscription.Subscription
import net.galvivik.helper.feature.subscription.SubscriptionStatus
import net.galvivik.helper.files.FilesPresenter
import toolbar.ToolbarData

/** The files tab's new form: downloads, video, images and audio, with sort and display type in the toolbar. */
class NewFilesPresenter(
    val context: Context,
    val analytics: Analytics,
    private val layoutSettings: LayoutSettings,
    private val subscription: Subscription,
) : MvpPresenter<FilesView>() {
    var selectedTab = 0
    var isBannerHidden = false
    /**
     * Set from the subscription status. While it is true the banner stays hidden, whatever a tab
     * asks for.
     */
    private var isPaid = false
    /**
     * The last layout emitted by layoutSettings. The toggle flips this value, so before the first
     * emission a tap flips LINEAR to GRID.
     */
    private var layoutType = LayoutType.LINEAR
    /** The tab presenter's position from the last toolbar a tab sent: selection actions go back to that tab. */
    private var toolbarTab = 0

    override fun onFirstViewAttach() {
        // Registered first so that results from the tabs reach onResult; these three keys are the
        // ones onResult handles.
        viewState.setFragmentResultListener(setOf(FilesPresenter.KEY_BADGES, FilesPresenter.KEY_TOOLBAR, FilesPresenter.KEY_BANNER), ::onResult)
        viewState.setSortIcon(drawable(R.drawable.ic_sort))
        subscription.status.onEach {
            // Only ACTIVE counts as paid. Every other status shows the banner, and this replaces
            // any earlier tab request.
            isPaid = it == SubscriptionStatus.ACTIVE
            viewState.setBannerVisible(!isPaid)
        }.launchIn(presenterScope)
        layoutSettings.layoutType.onEach {
            layoutType = it
            // The icon shows what a tap switches to: in GRID it is the linear icon, and otherwise
            // the display-type icon.
            viewState.setDisplayTypeIcon(drawable(if (it == LayoutType.GRID) R.drawable.ic_display_linear else R.drawable.ic_display_type))
        }.launchIn(presenterScope)
    }

    private fun drawable(id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    private fun onResult(key: String, bundle: Bundle) {
        when (key) {
            // A tab badge missing from the bundle counts as Outcome.Initial. The three badges are
            // merged left to right, as merge(merge(video, audio), image). The list always has
            // three entries, so reduce cannot throw.
            FilesPresenter.KEY_BADGES -> viewState.setBadgeState(
                listOf("bundle_key_badge_state_video", "bundle_key_badge_state_audio", "bundle_key_badge_state_image")
                    .map { bundle.getParcelable<Outcome>(it) ?: Outcome.Initial }.reduce(Outcome::merge),
            )
            // The toolbar's position is stored before the toolbar is shown, so later menu clicks
            // go to that tab. A bundle without toolbar data changes nothing.
            FilesPresenter.KEY_TOOLBAR -> bundle.getParcelable<ToolbarData>("bundle_key_file_toolbar_data")?.also { toolbarTab = it.position }?.let(viewState::showToolbar)
            // The banner is visible only if it is not hidden here, the user has not paid and the
            // tab asks for it. A missing flag reads as false, so the banner hides.
            FilesPresenter.KEY_BANNER -> viewState.setBannerVisible(!isBannerHidden && !isPaid && bundle.getBoolean("bundle_key_banner_is_visible"))
        }
    }

    /**
     * Every branch yields true, so the caller treats each id as handled.
     */
    fun onMenuItemClick(id: Int) = when (id) {
        R.id.action_sort -> viewState.showSortDialog().let { true }
        // The save flow runs in presenterScope. The cached type and the icon change only when
        // layoutType emits the new value.
        R.id.action_display_type -> layoutSettings.saveLayoutType(if (layoutType == LayoutType.GRID) LayoutType.LINEAR else LayoutType.GRID)
            .launchIn(presenterScope).let { true }
        else -> viewState.sendFragmentResult(bundleOf(FilesPresenter.KEY_MENU_ITEM to id), FilesPresenter.KEY_MENU_ITEM + toolbarTab).let { true }
    }
}

class NewFilesViewState : BaseViewState<FilesView>(), FilesView {
    override fun showToolbar(toolbarData: ToolbarData) = command("showToolbar", AddToEndSingleStrategy::class) { it.showToolbar(toolbarData) }
    override fun setBadgeState(badgeState: Outcome) = command("setBadgeState", AddToEndSingleStrategy::class) { it.setBadgeState(badgeState) }
    override fun setBannerVisible(visible: Boolean) = command("setBannerVisible", AddToEndSingleStrategy::class) { it.setBannerVisible(visible) }
    override fun setSortIcon(icon: Drawable?) = command("setSortIcon", AddToEndSingleStrategy::class) { it.setSortIcon(icon) }
    /**
     * Kept with AddToEndSingleStrategy so that a re-created view registers the listener again when
     * it attaches.
     */
    override fun setFragmentResultListener(keys: Set<String>, listener: (String, Bundle) -> Unit) =
        command("setFragmentResultListener", AddToEndSingleStrategy::class) { it.setFragmentResultListener(keys, listener) }
    override fun selectTab(position: Int) = command("selectTab", OneExecutionStateStrategy::class) { it.selectTab(position) }
    override fun setDisplayTypeIcon(icon: Drawable?) = command("setDisplayTypeIcon", AddToEndSingleStrategy::class) { it.setDisplayTypeIcon(icon) }
    /**
     * The sort dialog and sent results run once and are not replayed when a view reattaches.
     */
    override fun showSortDialog() = command("showSortDialog", OneExecutionStateStrategy::class) { it.showSortDialog() }
    override fun sendFragmentResult(bundle: Bundle, requestKey: String) =
        command("sendFragmentResult", OneExecutionStateStrategy::class) { it.sendFragmentResult(bundle, requestKey) }
}

class `NewFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NewFilesViewState()
}
