/*
 * Hosts the files screen: a toolbar, a tab row tied to a ViewPager2 of media pages, a container
 * for search or placeholder pages and a banner slot, all driven by a Moxy presenter through the
 * FilesView methods. A tab selection goes from the TabLayout listener to the presenter, and view
 * commands come back through its viewState to reset the toolbar and send a disable-select-mode
 * result to the newly shown page. Child pages talk to the presenter through string-keyed fragment
 * results, heard on both the child and parent fragment managers. Activity-wide events reach the
 * presenter through PresenterEventsHandler.
 */
package files

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit

import app.files.MainViewModel
import app.files.Outcome

import by.kirich1409.viewbindingdelegate.viewBinding

import com.example.savefromNew.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import files.ui.MenuItemClickListener

import mediafiles.MediaPagerAdapter

import net.galvivik.helper.databinding.FragmentFilesBinding
import net.galvivik.helper.files.FilesPresenter
import net.galvivik.helper.files.FilesView

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

import base.BaseFragment
import moxy.ktx.moxyPresenter
import ads.BannerAdManager
import sort.SortDialog
import placeholder.PlaceholderFragment
import ui.focus.SearchFragment
import toolbar.ToolbarData

class FilesFragment :
    BaseFragment(R.layout.fragment_files),
    FilesView {
    /**
     * Bound lazily from requireView(), so it may only be read while the fragment has a view, that
     * is, from onViewCreated until the view is destroyed.
     */
    private val binding: FragmentFilesBinding by viewBinding { fragment ->
        FragmentFilesBinding.bind(fragment.requireView())
    }

    /**
     * Koin builds the presenter from the fragment arguments, or from an empty Bundle when there
     * are none, so the presenter never gets a null Bundle.
     */
    val presenter by moxyPresenter {
        get<FilesPresenter> { parametersOf(arguments ?: Bundle()) }
    }

    /**
     * Scoped to the host activity, so its events are shared with the activity's other screens.
     */
    private val eventsViewModel: MainViewModel by activityViewModel()

    /**
     * Resolved from Koin on first use, which is the first showBanner call.
     */
    private val bannerManager: BannerAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BannerAdManager>()
    }

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: MediaPagerAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Registers FilteringFlowFactory as an observer and a PresenterEventsHandler bound to this
        // presenter as the event handler, with this fragment passed as the owner.
        eventsViewModel.observeEvents(this) {
            observers += FilteringFlowFactory
            onEvent = PresenterEventsHandler(presenter = presenter)
        }

        pagerAdapter = MediaPagerAdapter(fragment = this)

        // The adapter must be set before TabLayoutMediator.attach below, which throws when the
        // ViewPager2 has no adapter.
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position =
                        when (tab) {
                            // A null tab leaves the presenter and toolbar unchanged.
                            null -> return
                            else -> tab.position
                        }

                    presenter.currentTab = position

                    // Sends an empty Bundle to the child fragment manager under the key of the
                    // newly selected page; selecting tab 2 sends
                    // REQUEST_KEY_AUDIO_DISABLE_SELECT_MODE. A position outside 0 to 5 throws
                    // IllegalStateException here, before the toolbar reset and the analytics call.
                    presenter.viewState.setFragmentResult(
                        Bundle(),
                        when (position) {
                            0 -> REQUEST_KEY_DISABLE_SELECT_MODE_ALL_FILES
                            1 -> REQUEST_KEY_VIDEO_DISABLE_SELECT_MODE
                            2 -> REQUEST_KEY_AUDIO_DISABLE_SELECT_MODE
                            3 -> REQUEST_KEY_IMAGES_DISABLE_SELECT_MODE
                            4 -> REQUEST_KEY_DISABLE_SELECT_MODE_DOCUMENTS
                            5 -> REQUEST_KEY_DISABLE_SELECT_MODE_DOWNLOADS
                            else -> error("Unknown tab")
                        },
                    )
                    // Runs after currentTab is stored, so the toolbar is reset for the tab that is
                    // now shown.
                    presenter.viewState.updateToolbarForTab(position)

                    // The tab names follow the same position order as the request keys above:
                    // selecting tab 2 logs tab_name "audios".
                    presenter.analytics.logEvent(
                        event = "files_tab_click",
                        params =
                            mapOf(
                                "tab_name" to
                                    when (position) {
                                        0 -> "all_files"
                                        1 -> "videos"
                                        2 -> "audios"
                                        3 -> "images"
                                        4 -> "documents"
                                        5 -> "downloads"
                                        else -> "wrong_position"
                                    },
                            ),
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            },
        )

        // FilesMenuListener is the mediator's tab configuration strategy, called for each page as
        // tabs are created; attach keeps the tabs and pages in step from then on.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            FilesMenuListener(fragment = this),
        ).attach()

        binding.clSearch.setOnClickListener(FilesClickListener(fragment = this, viewId = 1))
    }

    override fun openSearch(requestKey: String) {
        // Replaces whatever occupies fragment_container and adds the change to the back stack, so
        // Back or closeSearch returns to the earlier content. The request key travels as an
        // argument so the search page can answer on that key.
        childFragmentManager.commit {
            replace(
                R.id.fragment_container,
                SearchFragment().apply { arguments = bundleOf(FRAGMENT_ARG_REQUEST_KEY to requestKey) },
                SEARCH_FRAGMENT_TAG,
            )
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    override fun closeSearch() {
        // Pops only when a search page is found by its tag, so a call with no search open leaves
        // the back stack alone. popBackStack is asynchronous and removes the top entry.
        if (childFragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG) != null) {
            childFragmentManager.popBackStack()
        }
    }

    override fun updateTabBadges(
        videoState: Outcome,
        audioState: Outcome,
        imageState: Outcome,
    ) {
        // Positions 1, 2 and 3 are the video, audio and image tabs, in the same order that
        // onTabSelected uses.
        updateTabBadge(fragment = this, position = 1, state = videoState)
        updateTabBadge(fragment = this, position = 2, state = audioState)
        updateTabBadge(fragment = this, position = 3, state = imageState)
    }

    override fun updateToolbar(
        toolbarData: ToolbarData,
        position: Int,
    ) {
        binding.toolbar.run {
            // Data meant for another tab is ignored, so a late update cannot overwrite the toolbar
            // of the tab now shown.
            if (toolbarData.position == position) {
                title = toolbarData.title

                // No icon resource in the data clears the navigation icon.
                navigationIcon =
                    toolbarData.navigationIcon?.let { icon ->
                        context?.let { AppCompatResources.getDrawable(it, icon) }
                    }

                // Each of the eight menu items is shown only when its id is in
                // toolbarData.visibleItems; a shown item gets a fresh click listener.
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_share)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_delete)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_select_all)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_unselect_all)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_sort)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_display_type)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_new_folder)
                updateToolbarItem(toolbar = this, data = toolbarData, fragment = this@FilesFragment, itemId = R.id.action_move_to)
            }
        }
    }

    override fun updateToolbarForTab(position: Int) {
        binding.toolbar.run {
            // Both listeners are set again on each call, replacing any earlier ones.
            setNavigationOnClickListener(FilesClickListener(fragment = this@FilesFragment, viewId = 2))
            setOnMenuItemClickListener(FilesMenuListener(fragment = this@FilesFragment))

            // Tab 0 keeps its current title and navigation icon; every other tab gets the fixed
            // files title and loses the navigation icon.
            when (position) {
                0 -> Unit
                else -> {
                    setTitle(R.string.navigation_files)
                    navigationIcon = null
                }
            }

            // New folder is offered only on tab 0; sort and display type are always shown, and the
            // move, share, delete and select items are hidden until updateToolbar shows them.
            menu.findItem(R.id.action_new_folder).isVisible = position == 0

            menu.findItem(R.id.action_move_to).isVisible = false

            menu.findItem(R.id.action_sort).isVisible = true

            menu.findItem(R.id.action_display_type).isVisible = true

            menu.findItem(R.id.action_share).isVisible = false

            menu.findItem(R.id.action_delete).isVisible = false

            menu.findItem(R.id.action_select_all).isVisible = false

            menu.findItem(R.id.action_unselect_all).isVisible = false
        }
    }

    override fun setSortIcon(drawable: Drawable?) {
        binding.toolbar.menu.findItem(R.id.action_sort).icon = drawable
    }

    override fun setDisplayTypeIcon(drawable: Drawable?) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = drawable
    }

    override fun setBannerVisible(isVisible: Boolean) {
        binding.flBannerContainer.isVisible = isVisible
    }

    override fun showBanner() {
        // Skipped when the fragment is not attached to an activity.
        activity?.let { activity ->
            bannerManager.showBanner(activity = activity, container = binding.flBannerContainer)
        }
    }

    override fun selectTab(position: Int) {
        // Selects the tab, then jumps the pager without smooth scrolling; a position with no tab
        // passes null to selectTab.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun showSortDialog() {
        SortDialog().show(childFragmentManager, null)
    }

    override fun setFragmentResult(
        bundle: Bundle,
        requestKey: String,
    ) {
        // Only listeners registered on this fragment's child fragment manager receive the result.
        childFragmentManager.setFragmentResult(requestKey, bundle)
    }

    override fun setFragmentResultListener(keys: Set<String>, listener: (String, Bundle) -> Unit) {
        // Each key is registered on both the child and the parent fragment manager, so results
        // from child pages and from sibling fragments reach the same listener. Listeners are tied
        // to this fragment's lifecycle, and registering the same key again on one manager replaces
        // the earlier listener.
        keys.forEach { key ->
            childFragmentManager.setFragmentResultListener(key, this) { k, b -> listener(k, b) }
            parentFragmentManager.setFragmentResultListener(key, this) { k, b -> listener(k, b) }
        }
    }

    override fun showButtonRemoveDuplicates() {
        // The button stays visible once shown; it is never hidden again.
        with(binding.btnRemoveDuplicates.root) {
            isVisible = true

            setOnClickListener(FilesClickListener(fragment = this@FilesFragment, viewId = 0))
        }
    }

    override fun showPlaceholderFragment() {
        childFragmentManager.commit {
            // No tag is given, so closeSearch does not find this page.
            replace(R.id.fragment_container, PlaceholderFragment())

            addToBackStack(null)
        }
    }

    private companion object {
        private const val SEARCH_FRAGMENT_TAG = "search_tag"
        private const val FRAGMENT_ARG_REQUEST_KEY = "argument_request_key"

        private const val REQUEST_KEY_DISABLE_SELECT_MODE_ALL_FILES = "request_key_disable_select_mode_all_files"
        private const val REQUEST_KEY_VIDEO_DISABLE_SELECT_MODE = "request_key_video_disable_select_mode"
        private const val REQUEST_KEY_AUDIO_DISABLE_SELECT_MODE = "request_key_audio_disable_select_mode"
        private const val REQUEST_KEY_IMAGES_DISABLE_SELECT_MODE = "request_key_images_disable_select_mode"
        private const val REQUEST_KEY_DISABLE_SELECT_MODE_DOCUMENTS = "request_key_disable_select_mode_documents"
        private const val REQUEST_KEY_DISABLE_SELECT_MODE_DOWNLOADS = "request_key_disable_select_mode_downloads"

        /**
         * Sets one menu item's visibility from data.visibleItems. The listener is attached only
         * when the item is shown; a hidden item keeps whatever listener it had before.
         */
        private fun updateToolbarItem(
            toolbar: Toolbar,
            data: ToolbarData,
            fragment: FilesFragment,
            itemId: Int,
        ) {
            toolbar.menu.findItem(itemId).apply {
                isVisible = itemId in data.visibleItems

                if (isVisible) {
                    setOnMenuItemClickListener(
                        MenuItemClickListener(fragment = fragment, viewId = itemId, type = 1),
                    )
                }
            }
        }

        private fun updateTabBadge(
            fragment: FilesFragment,
            position: Int,
            state: Outcome,
        ) {
            // Counts of ten and more are shown as "9+".
            fun Int.format() = if (this < 10) "$this" else "9+"

            // A tab without a custom view is left unchanged; a tab that has one must contain all
            // three badge views, or the !! below throws.
            fragment.binding.tabLayout.getTabAt(position)?.customView?.run {
                val progressBadge = findViewById<CircularProgressIndicator>(R.id.pb_badge)!!
                val count = findViewById<TextView>(R.id.tv_count)!!
                val icon = findViewById<ImageView>(R.id.iv_pause)!!

                // Initial hides all three views, Pending shows only the pause icon, Error shows
                // only the progress badge, and Success shows the progress badge with the count.
                // The values built with to are discarded; each block is run only for its side
                // effects.
                when (state) {
                    is Outcome.Initial ->
                        with(progressBadge) {
                            isVisible = false
                        } to
                            with(icon) {
                                isVisible = false
                            } to
                            with(count) {
                                isVisible = false
                            }

                    is Outcome.Pending ->
                        with(progressBadge) {
                            isVisible = false
                        } to
                            with(icon) {
                                isVisible = true
                            } to
                            with(count) {
                                isVisible = false
                            }

                    is Outcome.Error ->
                        with(progressBadge) {
                            isVisible = true
                        } to
                            with(icon) {
                                isVisible = false
                            } to
                            with(count) {
                                isVisible = false
                            }

                    is Outcome.Success ->
                        with(progressBadge) {
                            isVisible = true
                        } to
                            with(icon) {
                                isVisible = false
                            } to
                            with(count) {
                                isVisible = true
                                // A count of 9 shows "9", while 10 or 12 shows "9+".
                                text = state.count.format()
                            }
                }
            }
        }
    }
}
