/*
 * Builds Intents for the main, splash, files, media-path and player screens.
 */
package navigation

import android.content.Intent

interface Navigator {
    fun mainIntent(): Intent
    fun splashIntent(params: Map<String, String>): Intent
    fun openFilesIntent(): Intent
    fun openMediaIntent(path: String): Intent
    fun playerIntent(): Intent
}
