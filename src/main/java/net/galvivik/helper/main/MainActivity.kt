/*
 * Hosts three tab fragments and a media player container, and carries out the view commands of a
 * Moxy presenter that Koin builds from the launch intent. Bottom navigation taps call back into
 * the presenter's viewState to show a tab, send fragment results and log analytics events. Tab
 * fragments stay in the fragment manager and are hidden or shown, and are only rebuilt when new
 * arguments arrive. On create the activity runs the signing check, registers event observers with
 * the view model and puts a badge on the files tab. Resume and pause pass the lifecycle to the
 * banner ad manager and start or cancel the subscription status collector.
 */
package net.galvivik.helper.main

import ads.BannerAdManager
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import browser.BrowserFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.clouds.CloudsFragment
import com.example.savefromNew.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.files.MainViewModel
import app.files.Outcome
import files.ui.FilesFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mainscreen.BadgeEvent
import screen.MainView
import mainscreen.NavigationEvent
import mainscreen.PlayerEvent
import app.subscription.di.SubscriptionStatusFlow
import mainscreen.TabEvent
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import net.galvivik.helper.databinding.ActivityMainBinding
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permission.PermissionLauncherFactory
import player.MediaPlayerFragment
import app.subscription.prices.SubscriptionPricesDialog
import kotlin.system.exitProcess

/**
 * Implements MainView, so every presenter.viewState call made below ends up in one of the override
 * methods of this class.
 */
class MainActivity : MvpAppCompatActivity(R.layout.activity_main), MainView {

    companion object {
        // Closes the app when the signing certificate hash differs from the expected one
        @JvmStatic
        fun getView(context: Context) {
            // The expected value is held as the decimal string of a 32-bit String hash, so the
            // check is plain string equality with the value computed below.
            val originalSignature = "-565831522"
            // Only signatures[0] is read: it is turned into its char string, hashed with
            // String.hashCode and formatted as a decimal string. Any further certificates in the
            // array do not affect the result.
            val signature = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                .signatures[0].toCharsString().hashCode().toString()

            // The cast requires an Activity context, which onCreate supplies by passing this.
            // exitProcess(0) ends the process right after finish, so no code after this call runs.
            if (signature != originalSignature) {
                (context as Activity).finish()
                exitProcess(0)
            }
        }

        /**
         * Tags must be exactly the three literals that showFragment filters on; any other tag
         * throws IllegalStateException. For "files_tag", isNewFilesEnabled picks between two
         * different FilesFragment classes.
         */
        private fun createFragment(args: Bundle?, tag: String, isNewFilesEnabled: Boolean): BaseFragment =
            when (tag) {
                "files_tag" -> {
                    (if (isNewFilesEnabled) FilesFragment() else files.FilesFragment()).apply { arguments = args }
                }
                "browser_tag" -> {
                    BrowserFragment().apply { arguments = args }
                }
                "clouds_tag" -> {
                    CloudsFragment().apply { arguments = args }
                }
                else -> error("Fragment not found")
            }
    }

    /**
     * Bound lazily to the activity's content view, so it can only be used once the layout is in
     * place.
     */
    private val binding by viewBinding(ActivityMainBinding::bind)
    /**
     * Koin creates the presenter with this activity's intent as its parameter. moxyPresenter keeps
     * that one instance across configuration changes.
     */
    private val presenter: MainPresenter by moxyPresenter { get { parametersOf(intent) } }
    private val adController by inject<BannerAdManager>()
    private val launcherFactory by inject<PermissionLauncherFactory>()

    /**
     * Both launchers are registered while the activity is constructed, before onCreate runs, and
     * both report their result to the same presenter callback.
     */
    private val enableLauncher =
        launcherFactory.registerEnableLauncher(this) { presenter.onStoragePermission(it) }

    private val disableLauncher =
        launcherFactory.registerDisableLauncher(this) { presenter.onStoragePermission(it) }

    private val mainViewModel: MainViewModel by viewModel()

    /** The subscription status collector of the current resume, cancelled on pause. */
    private var statusJob: Job? = null

    override fun launchPermission(isEnabling: Boolean) {
        // isEnabling picks which of the two launchers fires. Neither launcher takes any input.
        if (isEnabling) enableLauncher.launch(Unit) else disableLauncher.launch(Unit)
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK asks for the permission with
     * the same isEnabling flag.
     */
    override fun showPermissionDialog(isEnabling: Boolean) {
        MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_request_permissions)
            .setPositiveButton(R.string.app_ok) { _, _ ->
                launchPermission(isEnabling)
            }
            .setCancelable(false)
            .show()
    }

    override fun selectMenuItem(id: Int) {
        // The item is checked directly on the menu. An id that is not in the menu is skipped by
        // the safe call.
        binding.bottomNavigationBar.menu.findItem(id)?.isChecked = true
    }

    override fun hideCloudsMenuItem() {
        // There is no safe call here, so the menu must contain navigation_clouds.
        binding.bottomNavigationBar.menu.findItem(R.id.navigation_clouds).isVisible = false
    }

    override fun showFragment(args: Bundle?, tag: String, isNewFilesEnabled: Boolean) {
        supportFragmentManager.commit {
            // Reordering lets the manager handle the hide, remove, add and show steps of this one
            // transaction together.
            setReorderingAllowed(true)

            // Every existing tab fragment is hidden first, so after the commit the only visible
            // tab is the one named by tag.
            val activeFragments = supportFragmentManager.fragments
                .filter { it.tag in listOf("files_tag", "browser_tag", "clouds_tag") }

            activeFragments.forEach { fragment -> hide(fragment) }

            val currentFragment = supportFragmentManager.findFragmentByTag(tag)
            if (currentFragment == null) {
                add(
                    R.id.fc_fragment_container,
                    createFragment(args, tag, isNewFilesEnabled),
                    tag
                )
            } else {
                // Non-null args replace the instance so that the new fragment reads them from its
                // arguments. With null args, the existing instance and its state are shown again;
                // every tap on the bottom bar takes this path.
                if (args != null) {
                    remove(currentFragment)
                    add(
                        R.id.fc_fragment_container,
                        createFragment(args, tag, isNewFilesEnabled),
                        tag
                    )
                } else {
                    show(currentFragment)
                }
            }

        }
    }

    override fun showUpgradeDialog() {
        SubscriptionPricesDialog.newInstance(
            "subscription_upgrade_to_pro_click",
            false
        ).show(supportFragmentManager, null)
    }

    override fun showBanner() {
        // lifecycleScope is cancelled when the activity is destroyed, which bounds any work
        // launched in it.
        adController.showBanner(this, lifecycleScope)
    }

    override fun closeScreen() {
        finish()
    }

    private fun showMediaPlayer(path: String, fileId: Int, shouldPlay: Boolean, uri: String) {
        val mediaPlayerFragment =
            MediaPlayerFragment.newInstance(
                path,
                fileId,
                shouldPlay,
                uri
            )
        // The container is made visible before the commit so the player appears as soon as the
        // transaction runs.
        findViewById<FragmentContainerView>(R.id.fc_media_player_container).visibility = View.VISIBLE
        supportFragmentManager.commit {
            replace(
                R.id.fc_media_player_container,
                mediaPlayerFragment,
                "MediaPlayerFragment"
            )
            setReorderingAllowed(true)
            // The back stack entry means that Back pops the player instead of leaving the
            // activity.
            addToBackStack("MediaPlayerFragment")
        }
    }

    override fun showMediaPlayerById(fileId: Int) {
        // Playback by id leaves path and uri empty. Playback by uri, below, passes fileId 0
        // instead.
        showMediaPlayer(path = "", fileId = fileId, shouldPlay = true, uri = "")
    }

    override fun showMediaPlayerByUri(uri: String, path: String) {
        showMediaPlayer(path = path, fileId = 0, shouldPlay = true, uri = uri)
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun sendFragmentResult(bundle: Bundle, requestKey: String) {
        // The bundle goes to whichever fragment has a result listener set for requestKey.
        supportFragmentManager.setFragmentResult(requestKey, bundle)
    }

    override fun selectNavItem(id: Int) {
        binding.bottomNavigationBar.selectedItemId = id
    }

    override fun animateNavigationBar(isShown: Boolean) {
        val navigationBar = binding.bottomNavigationBar

        // The bar's current visibility stands for its current state, so asking for the state it
        // already has does nothing.
        val isNavBarShown = navigationBar.isVisible

        if (isNavBarShown != isShown) {
            with(navigationBar) {
                // Hiding moves the bar down by its own height; for example, a bar 56 px tall ends
                // at translationY 56. Showing moves it back to 0.
                val targetY = if (isShown) 0f else height.toFloat()
                // Showing takes 300 ms and hiding takes 100 ms.
                val duration = if (isShown) 300L else 100L
                animate()
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            // When showing, both views become visible at the start so the slide-in
                            // can be seen. When hiding, they become GONE only at the end, after
                            // the bar has slid out.
                            if (isShown) {
                                binding.bottomNavigationBar.visibility = View.VISIBLE
                                binding.plugBottomNavigationBar.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            if (!isShown) {
                                binding.bottomNavigationBar.visibility = View.GONE
                                binding.plugBottomNavigationBar.visibility = View.GONE
                            }
                        }

                        // A cancelled animation leaves the visibility as it was.
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                    .translationY(targetY)
                    .setDuration(duration)
            }
        }
    }

    override fun selectFirstTab() {
        with(binding.bottomNavigationBar) {
            // The first item is found by its position in the menu, not by a fixed id.
            selectedItemId = menu.getItem(0).itemId
        }
    }

    override fun restoreMediaPlayer() {
        // If no player fragment exists there is nothing to restore, so nothing is made visible.
        val mediaPlayerFragment =
            supportFragmentManager.findFragmentByTag("MediaPlayerFragment") ?: return
        findViewById<FragmentContainerView>(R.id.fc_media_player_container).visibility = View.VISIBLE
        supportFragmentManager.commit {
            replace(
                R.id.fc_media_player_container,
                mediaPlayerFragment,
                "MediaPlayerFragment"
            )
            setReorderingAllowed(true)
            // The restored player keeps its one back stack entry, so one Back closes it.
            val hasEntry = supportFragmentManager.run {
                (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == "MediaPlayerFragment" }
            }
            if (!hasEntry) addToBackStack("MediaPlayerFragment")
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        // The dialog is shown with a null tag, so it cannot be looked up by tag later.
        dialogFragment.show(
            supportFragmentManager,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is drawn edge to edge behind the system bars. Setting light status bars to
        // false asks for light status bar icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        setContentView(R.layout.activity_main)

        // The signing check runs right after the layout is set. If it fails, the process exits
        // before any observers or listeners are registered.
        getView(this)

        // The observers are tied to this activity's lifecycle. Each of the four event types listed
        // is passed to HandleEventsFunction, which wraps the presenter.
        mainViewModel.observeEvents(this) {
            observers.add(NavigationEvent)
            observers.add(PlayerEvent)
            observers.add(BadgeEvent)
            observers.add(TabEvent)
            onEvent = HandleEventsFunction(presenter)
        }

        with(binding.bottomNavigationBar) {
            val navigationMenuView = menuView as BottomNavigationMenuView

            val filesMenuItem =
                navigationMenuView.findItemView(R.id.navigation_files) as BottomNavigationItemView

            // Badge view placed on the files tab
            LayoutInflater.from(context).inflate(
                R.layout.navigation_badge,
                navigationMenuView,
                false
            ).also(filesMenuItem::addView)
        }

        // Every branch passes null args, so a tab that was opened before reuses its fragment.
        // shouldScrollToTop is only used by the browser branch.
        binding.bottomNavigationBar.setListener { item, shouldScrollToTop ->
            when (item.itemId) {
                R.id.navigation_browser -> {
                    presenter.viewState.showFragment(
                        null,
                        "browser_tag",
                        presenter.isNewFilesEnabled
                    )
                    presenter.analytics.logEvent("app_browser_click", emptyMap())
                    if (shouldScrollToTop) {
                        // When shouldScrollToTop is set, the browser fragment is sent
                        // key_already_selected.
                        presenter.viewState.sendFragmentResult(
                            bundleOf("key_already_selected" to true),
                            "request_key_home_bottom_navigation_click_browser"
                        )
                    }
                }
                R.id.navigation_files -> {
                    // This result, with an empty bundle, is sent on every files selection, before
                    // the files tab is shown.
                    presenter.viewState.sendFragmentResult(
                        Bundle.EMPTY,
                        "request_key_files_bottom_navigation_changed"
                    )
                    presenter.viewState.showFragment(
                        null,
                        "files_tag",
                        presenter.isNewFilesEnabled
                    )
                    presenter.analytics.logEvent("app_files_click", emptyMap())
                }
                R.id.navigation_clouds -> {
                    presenter.viewState.showFragment(
                        null,
                        "clouds_tag",
                        presenter.isNewFilesEnabled
                    )
                    presenter.analytics.logEvent("app_cloud_click", emptyMap())
                }
            }
        }
    }

    override fun setBadgeState(badgeState: Outcome) {
        // The outcome is passed straight on to the bottom bar's own setBadgeState.
        binding.bottomNavigationBar.setBadgeState(badgeState)
    }

    override fun onDestroy() {
        // The ad manager is released before the activity's own teardown in super.onDestroy.
        adController.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The presenter must hold the new intent before handleIntent reads it. Without the
        // permission, the user is asked to enable it instead.
        presenter.intent = intent

        if (presenter.permissionChecker.check(presenter.context)) {
            presenter.handleIntent()
        } else {
            presenter.viewState.showPermissionDialog(true)
        }
    }

    override fun onPause() {
        super.onPause()
        adController.onPause(this)
        // presenterScope outlives this activity instance, so the collector has to be cancelled
        // here or it would keep running while the activity is paused.
        statusJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        adController.onResume(this)

        val statusFlow = presenter.getSubscriptionStatusUseCase
            .invoke(GetSubscriptionStatusUseCase.Params())
        // Collection runs in presenterScope until the next pause, so only one collector runs at a
        // time.
        statusJob = SubscriptionStatusFlow(statusFlow)
            .onEach { presenter.onSubscriptionStateChanged(it) }
            .launchIn(presenter.presenterScope)
    }
}
