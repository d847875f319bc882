/*
 * Routes both LoginView calls to command: loadUrl under AddToEndSingle so the latest URL survives
 * re-attach, and close under OneExecution.
 */
package net.galvivik.helper.browser.login

import base.BaseViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class LoginViewState : BaseViewState<LoginView>(), LoginView {
    override fun loadUrl(url: String) = command("loadUrl", AddToEndSingleStrategy::class) { it.loadUrl(url) }
    override fun close() = command("close", OneExecutionStateStrategy::class) { it.close() }
}
