/*
 * The page load is kept for re-attached views; close runs once and is then dropped.
 */
package net.galvivik.helper.browser.login

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface LoginView : MvpView {
    @AddToEndSingle
    fun loadUrl(url: String)

    @OneExecution
    fun close()
}
