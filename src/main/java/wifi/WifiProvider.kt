/*
 * Holds the application context and a WifiManager; the class has no body.
 */
package wifi

import android.app.Application
import android.net.wifi.WifiManager

class WifiProvider(private val context: Application, private val manager: WifiManager)
