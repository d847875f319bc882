package urlcheck

import android.net.Uri
import utils.secondLevelDomain

/** Pages worth parsing: web pages, but not the search engine's own result pages. */
class UrlChecker {
    fun isSupported(url: String) =
        Uri.parse(url).scheme in listOf("http", "https") && !url.secondLevelDomain().startsWith("google.")
}
