/*
 * On the first view attach, turns the launch extras into a string map, saves it to user
 * preferences and logs it as the "splash_open" event. It then tells the view to open the main
 * screen with the unchanged extras. The view state and provider deliver openMain once.
 */
package net.galvivik.helper.splash

import analytics.Analytics
import android.os.Bundle
import base.BaseViewState
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.ViewStateProvider
import moxy.presenterScope
import moxy.viewstate.strategy.OneExecutionStateStrategy
import storage.StorageChecker
import user.UserPreferences

/** Keeps and logs the start parameters, then hands them on to the main screen. */
class SplashPresenter(
    private val preferences: UserPreferences,
    private val storageChecker: StorageChecker,
    private val analytics: Analytics,
    private val params: Bundle
) : MvpPresenter<SplashView>() {

    override fun onFirstViewAttach() {
        // Values that are missing or are not strings become empty strings: extras with "src" to
        // "push" and "n" to 5 map to src=push and n="".
        val map = params.keySet().associateWith { params.getString(it).orEmpty() }
        presenterScope.launch {
            preferences.save(map)
            analytics.logEvent("splash_open", map)
            viewState.openMain(params)
        }
    }
}

class SplashViewState : BaseViewState<SplashView>(), SplashView {
    override fun openMain(extras: Bundle) = command("openMain", OneExecutionStateStrategy::class) { it.openMain(extras) }
}

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = SplashViewState()
}
