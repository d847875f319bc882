/*
 * Chooses which RandomSource the BaseSdkFactory hands out, using the SDK level that SdkVersion
 * reads once by reflection. Below UPSIDE_DOWN_CAKE it returns a SecureRandomSource; otherwise it
 * returns a ThreadLocalRandomSource.
 */
package app.sdk

import android.os.Build
import app.random.ThreadLocalRandomSource
import platform.BaseSdkFactory
import rng.RandomSource
import rng.SecureRandomSource

open class SdkDelegateFactory : BaseSdkFactory() {

    final override fun selectDelegate(): RandomSource {
        val sdkInt = SdkVersion.sdkInt
        // A null level fails the first check, so an unreadable SDK level also gets
        // ThreadLocalRandomSource.
        return if (sdkInt != null && sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            SecureRandomSource()
        } else {
            ThreadLocalRandomSource()
        }
    }

    object SdkVersion {
        // SDK_INT is read by reflection; null when it cannot be read or is not positive
        @JvmField
        val sdkInt: Int? = run {
            val value = try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            value?.takeIf { it > 0 }
        }
    }
}
