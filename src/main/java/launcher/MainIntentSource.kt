/*
 * Abstraction for whatever supplies the Intent returned by mainIntent.
 */
package launcher

import android.content.Intent

interface MainIntentSource {
    fun mainIntent(): Intent
}
