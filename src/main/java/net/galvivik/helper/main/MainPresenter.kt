/*
 * Drives the main screen: on first attach it starts collecting many source flows in
 * presenterScope, turns their values into MainView commands and schedules three reminder alarms.
 * Launch intents are routed by handleIntent, reached at startup when permissionChecker passes, or
 * through onStoragePermission after a grant and optional sample copying. needsSamples and
 * isNewFilesEnabled are written by those flows and read later, so their values depend on what the
 * flows have emitted by then. Subscription changes arrive through onSubscriptionStateChanged.
 */
package net.galvivik.helper.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import ads.BannerAdManager
import analytics.Analytics
import app.files.Outcome
import app.subscription2.ParamsFlowFactory
import app.subscription2.GetAndSaveSubscriptionInfoUseCase
import com.example.savefromNew.R
import dialogs.DialogContent
import events.EventsHolder
import intents.PendingIntentFlags
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import links.IntentResolver
import media.MediaType
import moxy.MvpPresenter
import moxy.presenterScope
import kotlinx.coroutines.launch
import app.ui.tutorial.TutorialDialogFragment
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import net.galvivik.helper.feature.subscription.SubscriptionStatus
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import net.galvivik.helper.lib.notifications.RemindAlarmReceiver
import permissions.PermissionChecker
import products.ProductsInteractor
import screen.BannerListener
import screen.MainView
import sources.BadgeSource
import sources.BilledResult
import sources.CloudSource
import sources.PremiumSource
import sources.SettingsSource
import sources.SubscriptionFlow
import state.SharedState
import storage.FileRegistry
import userdata.UserDataSource
import userdata.UserDataType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * intent is mutable from outside; handleIntent reads whatever value it holds at call time.
 */
class MainPresenter(
    val context: Context,
    private val subscriptionInfo: GetAndSaveSubscriptionInfoUseCase,
    private val paramsFlowFactory: ParamsFlowFactory,
    val getSubscriptionStatusUseCase: GetSubscriptionStatusUseCase,
    private val productsInteractor: ProductsInteractor,
    private val settings: SettingsSource,
    private val subscriptionFlow: SubscriptionFlow,
    val eventsHolder: EventsHolder,
    private val premium: PremiumSource,
    private val badgeSource: BadgeSource,
    private val cloudSource: CloudSource,
    private val userDataSource: UserDataSource,
    val analytics: Analytics,
    private val bannerAdManager: BannerAdManager,
    val permissionChecker: PermissionChecker,
    private val fileRegistry: FileRegistry,
    private val intentResolver: IntentResolver,
    private val sharedState: SharedState,
    var intent: Intent
) : MvpPresenter<MainView>() {

    /**
     * Each pair is delay to request code: 7 days is 604,800,000 ms under code 1, then 14 and 28
     * days under codes 2 and 3. Distinct codes keep the three PendingIntents apart, since all
     * share one Intent and Android would otherwise return the same PendingIntent for each.
     */
    companion object {
        // Reminder delays in milliseconds paired with their alarm request codes
        val reminderIntervals = listOf(
            7.days.inWholeMilliseconds to 1,
            14.days.inWholeMilliseconds to 2,
            (4 * 7).days.inWholeMilliseconds to 3
        )
    }

    /**
     * Starts true, so a grant before badgeSource emits still copies the samples; afterwards it
     * mirrors the latest badgeSource value.
     */
    private var needsSamples = true

    /**
     * Written only by the NEW_FILES collector in onFirstViewAttach; it stays false until that flow
     * emits.
     */
    var isNewFilesEnabled = false
        private set


    /**
     * Takes whether storage access was granted. A grant copies samples while needsSamples holds,
     * then routes the intent; a denial only shows the permission dialog with false.
     */
    fun onStoragePermission(granted: Boolean) {
        if (granted) {
            if (needsSamples) {
                // The sample folder sits directly under the registry root; mkdir results are not
                // checked, so existing folders are reused.
                val rootDir = File(fileRegistry.rootDir())
                val sampleDir = File("$rootDir/Sample Files")
                // The try wraps the whole loop, so the first IOException stops copying the
                // remaining assets, while files written before it stay registered.
                try {
                    rootDir.mkdir()
                    sampleDir.mkdir()
                    // A null listing skips the loop, and an empty one copies nothing.
                    context.assets.list("samples")?.forEach {
                        val inputStream = context.assets.open("samples/" + it)
                        val nextFile = File("$sampleDir/$it")

                        // use closes both streams even when a read or write throws.
                        inputStream.use { FileOutputStream(nextFile).use { outputStream ->
                            val total = ByteArrayOutputStream(
                                Math.max(DEFAULT_BUFFER_SIZE, inputStream.available())
                            )
                            // total is sized to max(8192, available()), so an asset reporting
                            // 20,000 bytes fits without growing, while reads come in 8192-byte
                            // chunks.
                            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                            var len = inputStream.read(buf)
                            // read returns -1 only at end of stream, which ends the loop.
                            while (len >= 0) {
                                total.write(buf, 0, len)
                                len = inputStream.read(buf)
                            }
                            // The collected bytes go out in one write once the asset is fully
                            // read.
                            outputStream.write(total.toByteArray())
                        } }

                        // Each file is registered by its path right after it is written.
                        fileRegistry.register(nextFile.path, "")
                    }
                } catch (e: IOException) {
                    // Copy errors are ignored
                }
            }
            // Runs on every grant, whether or not samples were copied.
            handleIntent()
        } else {
            viewState.showPermissionDialog(false)
        }
    }

    /**
     * Routes the current intent by priority: shared text, then the open-files flag, then the
     * player flag, then a media uri or path. Only the first match acts, so an intent with both
     * EXTRA_TEXT and data only opens the browser.
     */
    fun handleIntent() {
        val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        val isOpenFiles = intent.getBooleanExtra("extra_open_files", false)
        val openPlayer =
            intent.getBooleanExtra("extra_open_player", false)
        val mediaFilePath =
            intent.getStringExtra("extra_media_file_path") ?: ""
        // Missing data and a missing path both become empty strings, which the last two branches
        // test.
        val mediaUri = intent.data?.toString() ?: ""

        when {
            sharedText != null -> {
                val arguments = bundleOf(
                    "argument_shared_link" to sharedText
                )
                viewState.showFragment(arguments, "browser_tag", isNewFilesEnabled)
                viewState.selectMenuItem(R.id.navigation_browser)

                analytics.logEvent("app_link_shared", emptyMap())
            }
            isOpenFiles -> viewState.selectNavItem(R.id.navigation_files)
            openPlayer -> {
                viewState.restoreMediaPlayer()
            }
            // With no media source at all, only the first tab is selected.
            mediaUri.isEmpty() && mediaFilePath.isEmpty() -> {
                viewState.selectFirstTab()
            }
            else -> {
                // Reached when the uri or the path is non-empty; both are passed on, one of them
                // possibly empty.
                viewState.selectFirstTab()
                viewState.showMediaPlayerByUri(mediaUri, mediaFilePath)
            }
        }
    }

    /**
     * Moxy calls this when the first view attaches, so each collection below starts once per
     * presenter.
     */
    override fun onFirstViewAttach() {
        // The tutorial shows on the first start, until its last step records it as seen.
        presenterScope.launch {
            // first() reads only the current seen flag, so a later change does not reopen the
            // dialog.
            if (!userDataSource.isSeen(TutorialPresenter.SEEN_KEY).first()) viewState.showDialog(TutorialDialogFragment())
        }
        // An empty settings value means a normal start; a non-empty one is resolved to an Intent
        // that replaces this screen.
        settings.provide().onEach {
            if (it.isEmpty()) {
                if (permissionChecker.check(context)) {
                    handleIntent()
                } else {
                    viewState.showPermissionDialog(true)
                }
                // The banner and its listener are set up only on the empty-settings path, before
                // cloud results are collected.
                viewState.showBanner()
                bannerAdManager.setListener(BannerListener(this))
                cloudSource.provide().onEach {
                    when (it) {
                        // UPDATE_NEEDED hands presenterScope to the ad manager for loading its
                        // data.
                        BilledResult.UPDATE_NEEDED -> bannerAdManager.provideData(presenterScope)
                        BilledResult.SUCCESS -> {
                            viewState.showUpgradeDialog()
                        }
                        BilledResult.FAILED -> viewState.showDialog(DialogContent())
                    }
                }.launchIn(presenterScope)
            } else {
                val resolvedIntent = intentResolver.resolve(it)
                // When resolution gives null, the screen stays open and nothing else happens on
                // this path.
                if (resolvedIntent != null) {
                    viewState.startIntent(resolvedIntent)
                    viewState.closeScreen()
                }
            }
        }.launchIn(presenterScope)

        userDataSource.provideData(UserDataType.CLOUDS).onEach {
            // Only false acts; a later true does not bring the item back here.
            if (!it) {
                viewState.hideCloudsMenuItem()
            }
        }.launchIn(presenterScope)

        userDataSource.provideData(UserDataType.NEW_FILES).onEach {
            // isNewFilesEnabled follows NEW_FILES and is passed to the browser fragment.
            isNewFilesEnabled = it
        }.launchIn(presenterScope)

        // Collected only for its side effects; emitted values are dropped.
        subscriptionInfo.createFlow().launchIn(presenterScope)

        // needsSamples is set before flatMapLatest switches: while the latest value is true,
        // premium.provide() is collected, and each new value cancels the previous inner
        // collection.
        badgeSource.provide().onEach {
            needsSamples = it
        }.flatMapLatest {
            if (it) premium.provide() else flowOf(Unit)
        }.launchIn(presenterScope)

        subscriptionFlow.provide().onEach {
            // reduce merges every media type's Outcome into one badge state and throws on an empty
            // map, so each emission must hold at least one entry.
            val badgeState = it.values.reduce { acc, outcome -> acc.merge(outcome) }
            viewState.setBadgeState(badgeState)

            // Types absent from the map are sent as Outcome.Initial, so a map holding only VIDEO
            // yields Initial for audio and image.
            val packedBadgeState = bundleOf(
                "bundle_key_badge_state_video" to (it[MediaType.VIDEO] ?: Outcome.Initial),
                "bundle_key_badge_state_audio" to (it[MediaType.AUDIO] ?: Outcome.Initial),
                "bundle_key_badge_state_image" to (it[MediaType.IMAGE] ?: Outcome.Initial)
            )
            viewState.sendFragmentResult(
                packedBadgeState,
                "request_key_files_update_badges"
            )
        }.launchIn(presenterScope)

        // Collected only for its side effects, like the subscription info flow.
        productsInteractor.provide().launchIn(presenterScope)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmReceiverIntent = Intent(context, RemindAlarmReceiver::class.java)
        reminderIntervals.forEach {
            val delay = it.first
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    it.second,
                    alarmReceiverIntent,
                    PendingIntentFlags.Default.get()
                )
            // Cancelling first drops any pending alarm under the same request code, so reminders
            // count from this start: the 7-day one fires 604,800,000 ms after the current time.
            alarmManager.cancel(pendingIntent)
            // RTC uses wall-clock time and does not wake the device; a due alarm is delivered when
            // the device next wakes.
            alarmManager.set(
                AlarmManager.RTC,
                System.currentTimeMillis() + delay,
                pendingIntent
            )
        }
        // Started last, after every collection above has been launched.
        sharedState.start()
    }

    /**
     * ACTIVE destroys the banner and stores "true"; every other status leaves the banner alone and
     * stores "false".
     */
    fun onSubscriptionStateChanged(status: SubscriptionStatus) {
        // A paid user sees no banner.
        if (status == SubscriptionStatus.ACTIVE) bannerAdManager.destroy()
        // The checked status is stored where Subscription.status reads it ("true" reads as ACTIVE).
        paramsFlowFactory((status == SubscriptionStatus.ACTIVE).toString()).launchIn(presenterScope)
    }
}
