/*
 * Sets no layout of its own: when the presenter asks, it starts the main screen with the launch
 * extras and closes itself.
 */
package net.galvivik.helper.splash

import android.os.Bundle
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import launcher.MainIntentSource
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class SplashActivity : MvpAppCompatActivity(), SplashView {
    /**
     * Missing extras become an empty Bundle, so the presenter always receives one.
     */
    private val presenter: SplashPresenter by moxyPresenter { get { parametersOf(intent.extras ?: Bundle()) } }

    override fun openMain(extras: Bundle) {
        startActivity(get<MainIntentSource>().mainIntent().putExtras(extras))
        finish()
    }
}
