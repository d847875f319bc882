/*
 * Moxy view contract with exit and openBrowser commands and no strategy annotations.
 */
package browser

import moxy.MvpView

interface BrowserView : MvpView {
    fun exit()
    fun openBrowser(url: String)
}
