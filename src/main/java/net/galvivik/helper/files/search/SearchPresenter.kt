/*
 * Runs a name search over external storage on each query change and shows the hits as unselected
 * media rows, in the layout type the user chose. Only one search runs at a time, because a new
 * query cancels the last one. A click opens the file with the navigator's intent, as the media
 * tabs do.
 */
package net.galvivik.helper.files.search

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import app.files.FileStore
import base.BaseViewState
import filesystem.FileSystemGateway
import gh.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ml.LayoutSettings
import ml.LayoutType
import model.FileModel
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.presenterScope
import navigation.Navigator
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import search.SearchRepository
import search.SearchScreenView
import storage.FileRegistry

/** Finds the files and folders on the device's storage whose names hold the query. */
class SearchPresenter(
    val context: Context,
    private val fileStore: FileStore,
    @JvmField val analytics: Analytics,
    private val model: FileModel,
    private val fileRegistry: FileRegistry,
    private val fileSystemGateway: FileSystemGateway,
    private val searchRepository: SearchRepository,
    private val arguments: Bundle,
) : MvpPresenter<SearchScreenView>(), KoinComponent {
    /**
     * Injected from Koin on first use rather than passed in.
     */
    val layoutSettings: LayoutSettings by inject()
    /**
     * The last layout type seen, readable from outside as a JVM field; it stays linear until the
     * settings flow emits.
     */
    @JvmField var layoutType = LayoutType.LINEAR
    /**
     * Job of the search in progress; null before the first query.
     */
    private var searchJob: Job? = null
    private val navigator: Navigator by inject()

    override fun onFirstViewAttach() {
        layoutSettings.layoutType.onEach {
            layoutType = it
            viewState.setLayoutType(it)
        }.launchIn(presenterScope)
    }

    fun onQueryChanged(query: String) {
        // Without the cancel, a slower older search could finish last and replace newer results.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            // Searches from the external storage root on the IO dispatcher; the result comes back
            // to the presenter scope before it reaches the view.
            val found = withContext(Dispatchers.IO) { searchRepository.search(Environment.getExternalStorageDirectory().path, query) }
            viewState.showItems(found.map { MediaItem(it, false) })
        }
    }

    /** A found file opens as it does in the lists; a long press does nothing here. */
    fun onItemClick(item: Any, bundle: Bundle) {
        // Any other click type, the more button included, opens the file.
        if (bundle.getInt(BaseMediaPresenter.KEY_CLICK_TYPE) == BaseMediaPresenter.LONG_CLICK) return
        // The NEW_TASK flag lets startActivity work from a context that is not an activity.
        context.startActivity(navigator.openMediaIntent((item as MediaItem).file.path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

class SearchViewState : BaseViewState<SearchScreenView>(), SearchScreenView {
    /**
     * Only the latest results are replayed to a recreated view.
     */
    override fun showItems(items: List<Any>) = command("showItems", AddToEndSingleStrategy::class) { it.showItems(items) }
    override fun setLayoutType(layoutType: LayoutType) = command("setLayoutType", AddToEndSingleStrategy::class) { it.setLayoutType(layoutType) }
    /**
     * The sort steps run once and are not replayed.
     */
    override fun prepareSort() = command("prepareSort", OneExecutionStateStrategy::class) { it.prepareSort() }
    override fun openSort() = command("openSort", OneExecutionStateStrategy::class) { it.openSort() }
}

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SearchViewState()
}
