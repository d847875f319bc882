/*
 * Declares the single splash command, openMain, which reaches the view once.
 */
package net.galvivik.helper.splash

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SplashView : MvpView {
    @OneExecution fun openMain(extras: Bundle)
}
