/*
 * Hosts the files screen: a four-tab ViewPager2 with a toolbar, a status badge on the first tab
 * and a banner container. The presenter is created lazily through Koin and drives the UI through
 * the FilesView methods here. The fragment reports tab changes back to the presenter and passes
 * events from the activity-scoped MainViewModel to it. Tab-change updates go through
 * presenter.viewState, so Moxy keeps the toolbar state and runs the per-tab fragment result once.
 */
package files.ui

import ads.BannerAdManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.files.MainViewModel
import app.files.Outcome
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.content.res.AppCompatResources
import files.FilteringFlowFactory
import common.NavigationClickListener
import databinding.FilesBinding
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.files.NewFilesPresenter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sort.SortDialog
import toolbar.ToolbarData

class FilesFragment : BaseFragment(R.layout.fragment_files_new), FilesView {
    companion object {
        // Shows the menu item only when the toolbar data lists it, and wires its click handler.
        private fun bindMenuItem(toolbar: Toolbar, toolbarData: ToolbarData, fragment: FilesFragment, @IdRes id: Int) {
            val menuItem = toolbar.menu.findItem(id)
            // visibleItems holds menu item ids. Items not listed are hidden.
            menuItem.isVisible = toolbarData.visibleItems.contains(id)
            if (menuItem.isVisible) {
                // The listener is set only on shown items; a hidden item keeps any earlier
                // listener but cannot be clicked.
                menuItem.setOnMenuItemClickListener(MenuItemClickListener(fragment, id, 0))
            }
        }
    }

    private val binding: FilesBinding by viewBinding(FilesBinding::bind)
    /**
     * Resolved from Koin by Moxy, with PresenterFactory building the parameters from this
     * fragment.
     */
    val presenter by moxyPresenter { get<NewFilesPresenter>(parameters = PresenterFactory(this)) }
    /**
     * Scoped to the activity, so the instance is shared with the activity and other fragments that
     * use activityViewModel.
     */
    private val eventsViewModel: MainViewModel by activityViewModel()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tabsAdapter: TabsAdapter

    override fun showToolbar(toolbarData: ToolbarData) {
        val toolbar = binding.toolbar

        toolbar.title = toolbarData.title
        // If navigationIcon is null or the toolbar has no context, the result is null, which
        // clears any previous icon.
        toolbar.navigationIcon = toolbarData.navigationIcon?.let { resId ->
            toolbar.context?.let { context -> AppCompatResources.getDrawable(context, resId) }
        }
        // All six ids are checked again on every toolbar update, so items missing from
        // visibleItems are hidden.
        bindMenuItem(toolbar, toolbarData, this, R.id.action_share)
        bindMenuItem(toolbar, toolbarData, this, R.id.action_delete)
        bindMenuItem(toolbar, toolbarData, this, R.id.action_select_all)
        bindMenuItem(toolbar, toolbarData, this, R.id.action_unselect_all)
        bindMenuItem(toolbar, toolbarData, this, R.id.action_sort)
        bindMenuItem(toolbar, toolbarData, this, R.id.action_display_type)
    }

    override fun setBadgeState(badgeState: Outcome) {
        // Returns without change when there is no first tab or that tab has no custom view.
        Badge.show(binding.tabLayout.getTabAt(0)?.customView ?: return, badgeState)
    }

    /** Drives a navigation_badge view: the first tab's here, the files item's on the bottom bar. */
    object Badge {
        fun show(badge: View, badgeState: Outcome) = with(badge) {
            // The non-null assertions require the badge layout to contain pb_badge, tv_count and
            // iv_pause; any other view throws here.
            val pbBadge = findViewById<CircularProgressIndicator>(R.id.pb_badge)!!
            val tvCount = findViewById<TextView>(R.id.tv_count)!!
            val ivPause = findViewById<ImageView>(R.id.iv_pause)!!

            when (badgeState) {
                is Outcome.Initial -> {
                    pbBadge.isGone = true
                    ivPause.isGone = true
                    tvCount.isGone = true
                }

                is Outcome.Pending -> {
                    pbBadge.isGone = true
                    ivPause.isVisible = true
                    tvCount.isGone = true
                }

                is Outcome.Error -> {
                    pbBadge.isVisible = true
                    ivPause.isGone = true
                    tvCount.isGone = true
                }

                is Outcome.Success -> {
                    pbBadge.isVisible = true
                    ivPause.isGone = true
                    tvCount.isVisible = true

                    val count = badgeState.count
                    // The count is capped for display: 7 shows "7", while 10 or 42 show "9+".
                    tvCount.text = if (count < 10) count.toString() else "9+"
                }
            }
        }
    }

    override fun setBannerVisible(visible: Boolean) {
        binding.flBannerContainer.isVisible = visible
    }

    override fun setSortIcon(icon: Drawable?) {
        // A null icon removes the icon from the item.
        binding.toolbar.menu.findItem(R.id.action_sort).icon = icon
    }

    override fun selectTab(position: Int) {
        // If this changes the selection, onTabSelected runs and updates presenter.selectedTab and
        // the toolbar; the pager jumps without animation.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun setDisplayTypeIcon(icon: Drawable?) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = icon
    }

    override fun showSortDialog() {
        SortDialog().show(childFragmentManager, null)
    }

    override fun sendFragmentResult(bundle: Bundle, requestKey: String) {
        // The result is delivered to a listener for requestKey on the child fragment manager,
        // which also holds the pages created by TabsAdapter.
        childFragmentManager.setFragmentResult(requestKey, bundle)
    }

    override fun setFragmentResultListener(keys: Set<String>, listener: (String, Bundle) -> Unit) {
        // Each key is registered on both managers, so results from child pages and from the
        // parent's other fragments reach the same listener. Registering a key again replaces the
        // earlier listener in that manager, and both registrations end when this fragment is
        // destroyed.
        keys.forEach { key ->
            childFragmentManager.setFragmentResultListener(key, this) { k, b -> listener(k, b) }
            parentFragmentManager.setFragmentResultListener(key, this) { k, b -> listener(k, b) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are observed with this fragment as owner; FilteringFlowFactory is added to
        // observers, and onEvent is an EventHandler wrapping the presenter.
        eventsViewModel.observeEvents(this) {
            observers += FilteringFlowFactory
            onEvent = EventHandler(presenter)
        }

        // Starting menu: sort and display type shown, selection actions hidden, until showToolbar
        // runs. Clicks go to FilesFragmentCallbacks unless a per-item listener from bindMenuItem
        // handles them first.
        binding.toolbar.let {
            it.setNavigationOnClickListener(NavigationClickListener(this, 18))
            it.setOnMenuItemClickListener(FilesFragmentCallbacks(this))

            it.menu.findItem(R.id.action_sort).isVisible = true
            it.menu.findItem(R.id.action_display_type).isVisible = true

            it.menu.findItem(R.id.action_share).isVisible = false
            it.menu.findItem(R.id.action_delete).isVisible = false
            it.menu.findItem(R.id.action_select_all).isVisible = false
            it.menu.findItem(R.id.action_unselect_all).isVisible = false
        }

        tabsAdapter = TabsAdapter(this)
        binding.viewPager.adapter = tabsAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.selectedTab = tab.position

                // Tabs 1, 2 and 3 map to the video, images and audio keys; tab 0 falls to the else
                // branch.
                val requestKey = when (tab.position) {
                    1 -> "request_key_video_disable_select_mode"
                    2 -> "request_key_images_disable_select_mode"
                    3 -> "request_key_audio_disable_select_mode"
                    else -> ""
                }
                // Sent through viewState, so Moxy runs it once under OneExecution and does not
                // replay it when the view is reattached.
                presenter.viewState.sendFragmentResult(Bundle(0), requestKey)

                // After a tab switch only sort and display type are listed, so bindMenuItem hides
                // share, delete and both select actions.
                val toolbarData = ToolbarData(
                    navigationIcon = null,
                    title = presenter.context.getString(R.string.files_title),
                    visibleItems = listOf(R.id.action_sort, R.id.action_display_type),
                    position = presenter.selectedTab,
                )
                // Under AddToEndSingle, this toolbar is the state Moxy replays to a recreated
                // view.
                presenter.viewState.showToolbar(toolbarData)

                presenter.analytics.logEvent(
                    "files_tab_click",
                    mapOf("tab_name" to when (tab.position) {
                        0 -> "downloads"
                        1 -> "videos"
                        2 -> "images"
                        3 -> "audios"
                        else -> "wrong_position"
                    })
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Attached after the adapter is set, because attach throws when the ViewPager2 has no
        // adapter; the mediator then keeps tabs and pages in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, FilesFragmentCallbacks(this)).attach()
        // The load runs in the view lifecycle scope, so its coroutines are cancelled when the view
        // is destroyed.
        get<BannerAdManager>().load(binding.flBannerContainer, viewLifecycleOwner.lifecycleScope)
    }
}
