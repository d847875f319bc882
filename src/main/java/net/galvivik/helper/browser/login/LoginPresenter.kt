package net.galvivik.helper.browser.login

import android.os.Bundle
import android.webkit.CookieManager
import moxy.MvpPresenter

/** A sign-in page in a WebView: its cookies are accepted and kept for the browser's later requests to that site. */
class LoginPresenter(
    private val cookieManager: CookieManager,
    bundle: Bundle
) : MvpPresenter<LoginView>() {

    private val url = bundle.getString("argument_url", "")

    override fun onFirstViewAttach() {
        cookieManager.setAcceptCookie(true)
        viewState.loadUrl(url)
    }

    /** The sign-in page set its cookies: they are written to storage before the screen closes. */
    fun onSignedIn() {
        cookieManager.flush()
        viewState.close()
    }
}
