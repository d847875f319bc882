/*
 * Single-call forwarders for display cutout insets, animation callbacks, package version codes,
 * the WebView data directory, partial-image listeners, TD-SCDMA MCC and person URIs. None keeps
 * state.
 */
package app.bridge;

import android.app.Person;
import android.content.pm.PackageInfo;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.telephony.CellIdentityTdscdma;
import android.view.WindowInsets;
import android.webkit.WebView;

public final class WebViewInfoHelper {
  public static WindowInsets consumeWindowDisplayCutout(WindowInsets insets) {
    // Insets are immutable, so use the returned object; the argument keeps its cutout.
    return insets.consumeDisplayCutout();
  }

  public static void clearAnimationCallbacks(AnimatedImageDrawable drawable) {
    drawable.clearAnimationCallbacks();
  }

  public static long getLongVersionCode(PackageInfo info) {
    // The major version sits in the upper 32 bits, so major 1 with versionCode 5 gives 4294967301.
    return info.getLongVersionCode();
  }

  public static void setWebViewDataDirectorySuffix(String suffix) {
    // This must run before any WebView is created in the process, or the call throws
    // IllegalStateException.
    WebView.setDataDirectorySuffix(suffix);
  }

  public static void setPartialImageListener(ImageDecoder decoder,
                                             ImageDecoder.OnPartialImageListener listener) {
    decoder.setOnPartialImageListener(listener);
  }

  public static String getMccString(CellIdentityTdscdma identityTdscdma) {
    return identityTdscdma.getMccString();
  }

  public static String getPersonUri(Person person) {
    return person.getUri();
  }
}
