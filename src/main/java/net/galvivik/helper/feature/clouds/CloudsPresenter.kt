/*
 * Presents the clouds screen, where each of the four cloud entries only logs a click and opens an
 * in-development screen. The in-development presenter only asks its view to navigate back. Each
 * provider gives Moxy a fresh view state for its presenter.
 */
package net.galvivik.helper.feature.clouds

import analytics.Analytics
import app.clouds.CloudsView
import app.clouds.InDevelopmentView
import base.BaseViewState
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class CloudsPresenter(private val analytics: Analytics) : MvpPresenter<CloudsView>() {

    fun onGoogleDriveClick() = open("google_drive")

    fun onDropboxClick() = open("dropbox")

    fun onYandexDiskClick() = open("yandex_disk")

    fun onOneDriveClick() = open("one_drive")

    /**
     * Logs clouds_click with the entry's key, for example cloud=dropbox, before opening. Because
     * every entry leads to the same screen, this key is what tells the taps apart.
     */
    private fun open(cloud: String) {
        analytics.logEvent("clouds_click", mapOf("cloud" to cloud))
        viewState.openInDevelopment()
    }

    /**
     * The in-development screen shows while the back stack has entries: a count of 1 shows it and
     * 0 hides it.
     */
    fun onBackStackChanged(count: Int) = viewState.showInDevelopment(count > 0)
}

class InDevelopmentPresenter : MvpPresenter<InDevelopmentView>() {
    fun onBackPressed() = viewState.navigateBack()
}

class `CloudsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CloudsViewState()
}

class `InDevelopmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InDevelopmentViewState()
}

class CloudsViewState : BaseViewState<CloudsView>(), CloudsView {
    override fun showInDevelopment(show: Boolean) = single("showInDevelopment") { it.showInDevelopment(show) }
    override fun openInDevelopment() = once("openInDevelopment") { it.openInDevelopment() }
}

class InDevelopmentViewState : BaseViewState<InDevelopmentView>(), InDevelopmentView {
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
}
