/*
 * Drives the files screen's toolbar, tab badges, search and banner. On first attach it listens for
 * fragment results on four keys. It then collects two flows in presenterScope: the layout type,
 * which sets the display-type icon, and the subscription status, which shows the banner to unpaid
 * users. Child screens report back through onResult. Menu clicks are either handled here or sent
 * on as a fragment result keyed to the current tab.
 */
package net.galvivik.helper.files

import analytics.Analytics
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import app.files.Outcome
import base.BaseViewState
import com.example.savefromNew.R
import filesystem.FileSystemGateway
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ml.LayoutSettings
import ml.LayoutType
import net.galvivik.helper.feature.subscription.Subscription
import net.galvivik.helper.feature.subscription.SubscriptionStatus
import moxy.MvpPresenter
import moxy.presenterScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import search.SearchRepository
import toolbar.ToolbarData
import userdata.UserDataSource

/** The files tab's old form: six tabs, the search bar and the remove-duplicates button. */
class FilesPresenter(
    val context: Context,
    private val fileSystemGateway: FileSystemGateway,
    private val searchRepository: SearchRepository,
    private val userDataSource: UserDataSource,
    val analytics: Analytics,
    private val subscription: Subscription,
    private val arguments: Bundle,
) : MvpPresenter<FilesView>(), KoinComponent {
    /**
     * Injected lazily through KoinComponent rather than through the constructor.
     */
    private val layoutSettings: LayoutSettings by inject()
    /**
     * The latest emitted layout type, LINEAR until the flow first emits. The display-type toggle
     * flips from this value.
     */
    private var layoutType = LayoutType.LINEAR
    /**
     * Never assigned in this class. It picks the toolbar position and suffixes the menu request
     * key, so tab 2 sends on "request_key_files_menu_item2".
     */
    var currentTab = 0
    /**
     * Read only for banner results; while true, the banner stays hidden whatever a child reports.
     */
    var isBannerHidden = false
    private var isPaid = false

    override fun onFirstViewAttach() {
        // The keys match the constants below, and each result comes back through onResult.
        viewState.setFragmentResultListener(setOf(KEY_BADGES, KEY_TOOLBAR, KEY_BANNER, KEY_SEARCH), ::onResult)
        viewState.updateToolbarForTab(0)
        viewState.setSortIcon(drawable(R.drawable.ic_sort))
        layoutSettings.layoutType.onEach {
            layoutType = it
            // The icon shows the mode a tap switches to, so grid mode shows the linear icon.
            viewState.setDisplayTypeIcon(drawable(if (it == LayoutType.GRID) R.drawable.ic_display_linear else R.drawable.ic_display_type))
        }.launchIn(presenterScope)
        subscription.status.onEach {
            // Only ACTIVE counts as paid; NONE and INACTIVE both show the banner.
            isPaid = it == SubscriptionStatus.ACTIVE
            viewState.setBannerVisible(!isPaid)
            // Runs on every status emission, so each unpaid emission asks the view to show the
            // banner again.
            if (!isPaid) viewState.showBanner()
        }.launchIn(presenterScope)
        viewState.showButtonRemoveDuplicates()
    }

    private fun drawable(id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    private fun onResult(key: String, bundle: Bundle) {
        // A missing entry reads as Outcome.Initial.
        fun outcome(name: String) = bundle.getParcelable<Outcome>(name) ?: Outcome.Initial
        when (key) {
            KEY_BADGES -> viewState.updateTabBadges(outcome("bundle_key_badge_state_video"), outcome("bundle_key_badge_state_audio"), outcome("bundle_key_badge_state_image"))
            KEY_TOOLBAR -> bundle.getParcelable<ToolbarData>("bundle_key_file_toolbar_data")?.let { viewState.updateToolbar(it, currentTab) }
            // All three conditions must allow it: a child asking to show the banner to a paid user
            // still gets false.
            KEY_BANNER -> viewState.setBannerVisible(!isBannerHidden && !isPaid && bundle.getBoolean("bundle_key_banner_is_visible"))
            KEY_SEARCH -> viewState.closeSearch()
        }
    }

    /**
     * Hands the view KEY_SEARCH, one of the keys registered in onFirstViewAttach; a result on that
     * key closes search.
     */
    fun onSearchClick() = viewState.openSearch(KEY_SEARCH)

    fun onRemoveDuplicatesClick() = viewState.showPlaceholderFragment()

    /**
     * Each branch ends in let { true }, so every menu id is reported as handled.
     */
    fun onMenuItemClick(id: Int) = when (id) {
        R.id.action_sort -> viewState.showSortDialog().let { true }
        // Only saves the new type. The cached value and the icon change when
        // layoutSettings.layoutType emits it.
        R.id.action_display_type -> layoutSettings.saveLayoutType(if (layoutType == LayoutType.GRID) LayoutType.LINEAR else LayoutType.GRID)
            .launchIn(presenterScope).let { true }
        else -> viewState.setFragmentResult(bundleOf(KEY_MENU_ITEM to id), KEY_MENU_ITEM + currentTab).let { true }
    }

    companion object {
        const val KEY_BADGES = "request_key_files_update_badges"
        const val KEY_TOOLBAR = "request_key_files_change_toolbar"
        const val KEY_BANNER = "request_key_files_banner_visibility"
        const val KEY_SEARCH = "request_key_files_search"
        const val KEY_MENU_ITEM = "request_key_files_menu_item"
    }
}

/**
 * Each command names a Moxy strategy. AddToEndSingle keeps the latest command of its kind for a
 * view that attaches again, while OneExecution runs a one-shot action once and then drops it.
 * Because the result listener is kept, a recreated view registers it again.
 */
class FilesViewState : BaseViewState<FilesView>(), FilesView {
    override fun openSearch(requestKey: String) = command("openSearch", OneExecutionStateStrategy::class) { it.openSearch(requestKey) }
    override fun closeSearch() = command("closeSearch", OneExecutionStateStrategy::class) { it.closeSearch() }
    override fun updateTabBadges(videoState: Outcome, audioState: Outcome, imageState: Outcome) =
        command("updateTabBadges", AddToEndSingleStrategy::class) { it.updateTabBadges(videoState, audioState, imageState) }
    override fun updateToolbar(toolbarData: ToolbarData, position: Int) =
        command("updateToolbar", AddToEndSingleStrategy::class) { it.updateToolbar(toolbarData, position) }
    override fun updateToolbarForTab(position: Int) = command("updateToolbarForTab", AddToEndSingleStrategy::class) { it.updateToolbarForTab(position) }
    override fun setSortIcon(drawable: Drawable?) = command("setSortIcon", AddToEndSingleStrategy::class) { it.setSortIcon(drawable) }
    override fun setDisplayTypeIcon(drawable: Drawable?) = command("setDisplayTypeIcon", AddToEndSingleStrategy::class) { it.setDisplayTypeIcon(drawable) }
    override fun setBannerVisible(isVisible: Boolean) = command("setBannerVisible", AddToEndSingleStrategy::class) { it.setBannerVisible(isVisible) }
    override fun showBanner() = command("showBanner", OneExecutionStateStrategy::class) { it.showBanner() }
    override fun selectTab(position: Int) = command("selectTab", OneExecutionStateStrategy::class) { it.selectTab(position) }
    override fun showSortDialog() = command("showSortDialog", OneExecutionStateStrategy::class) { it.showSortDialog() }
    override fun setFragmentResult(bundle: Bundle, requestKey: String) =
        command("setFragmentResult", OneExecutionStateStrategy::class) { it.setFragmentResult(bundle, requestKey) }
    override fun showButtonRemoveDuplicates() = command("showButtonRemoveDuplicates", AddToEndSingleStrategy::class) { it.showButtonRemoveDuplicates() }
    override fun showPlaceholderFragment() = command("showPlaceholderFragment", OneExecutionStateStrategy::class) { it.showPlaceholderFragment() }
    override fun setFragmentResultListener(keys: Set<String>, listener: (String, Bundle) -> Unit) =
        command("setFragmentResultListener", AddToEndSingleStrategy::class) { it.setFragmentResultListener(keys, listener) }
}

/**
 * Moxy's provider for this presenter, returning a new FilesViewState on each call.
 */
class `FilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FilesViewState()
}
