/*
 * Presenter for the quality screen that starts a banner-ad load on first attach, passing
 * presenterScope, which Moxy cancels when the presenter is destroyed.
 */
package net.galvivik.helper.browser.quality

import ads.BannerAdManager
import analytics.Analytics
import android.content.Context
import android.os.Bundle
import net.galvivik.helper.feature.subscription.Subscription
import moxy.MvpPresenter
import moxy.presenterScope
import wifi.WifiProvider

class QualityPresenter(
    private val context: Context,
    private val analytics: Analytics,
    private val wifiProvider: WifiProvider,
    private val subscription: Subscription,
    private val bannerAdManager: BannerAdManager,
    private val bundle: Bundle
) : MvpPresenter<QualityView>() {

    override fun onFirstViewAttach() {
        bannerAdManager.load(presenterScope)
    }
}
