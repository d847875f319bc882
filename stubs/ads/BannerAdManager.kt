// Stand-in for the banner ad SDK (not served): shows no ads and reports none available.
package ads

import android.app.Activity
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

class BannerAdManager {
    fun showBanner(activity: Activity, scope: CoroutineScope? = null, container: ViewGroup? = null) = Unit
    fun load(scope: CoroutineScope) = Unit
    fun load(container: ViewGroup, scope: CoroutineScope) = Unit
    fun provideData(scope: CoroutineScope) = Unit
    fun setListener(listener: Any) = Unit
    fun isAdAvailable() = false
    fun onPause(activity: Activity) = Unit
    fun onResume(activity: Activity) = Unit
    fun destroy() = Unit
}
