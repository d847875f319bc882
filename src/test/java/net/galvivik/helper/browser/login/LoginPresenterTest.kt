/*
 * Checks that LoginPresenter, built from Koin with an argument_url bundle, turns cookie acceptance
 * on. After onSignedIn, the view must have seen exactly one load of that URL and then close, and
 * the cookie set during the load must survive.
 */
package net.galvivik.helper.browser.login

import android.webkit.CookieManager
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    @Test
    fun keepsTheCookiesOfThePageItSignsInOn() {
        val url = "https://www.instagram.com/accounts/login/"
        // Acceptance is switched off first, so the later assertTrue proves that the presenter
        // turns it on.
        val cookies = CookieManager.getInstance().apply { setAcceptCookie(false) }
        val presenter = GlobalContext.get().get<LoginPresenter> { parametersOf(bundleOf("argument_url" to url)) }
        val calls = mutableListOf<String>()
        presenter.attachView(object : LoginView {
            // The fake view records each call and sets a session cookie when asked to load,
            // standing in for a page that signs in.
            override fun loadUrl(url: String) { calls += url; cookies.setCookie(url, "sessionid=42") }
            override fun close() { calls += "close" }
        })
        assertTrue(cookies.acceptCookie())
        presenter.onSignedIn()
        assertEquals(listOf(url, "close"), calls)
        assertEquals("sessionid=42", cookies.getCookie(url))
    }
}
