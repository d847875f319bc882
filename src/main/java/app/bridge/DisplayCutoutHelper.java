/*
 * Static forwarders for display cutouts, media session callers, GSM identity, image decoding,
 * unhandled key listeners and accessibility headings. Each method makes one framework call on its
 * first argument.
 */
package app.bridge;

import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.telephony.CellIdentityGsm;
import android.view.DisplayCutout;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class DisplayCutoutHelper {
  public static int getSafeInsetBottom(DisplayCutout cutout) {
    // The inset is in pixels, measured from the bottom edge of the window.
    return cutout.getSafeInsetBottom();
  }

  public static String getRemoteUserPackageName(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
    return remoteUserInfo.getPackageName();
  }

  public static String getGsmMncString(CellIdentityGsm identityGsm) {
    return identityGsm.getMncString();
  }

  public static void setSoftwareAllocator(ImageDecoder decoder) {
    // The software allocator lets the bitmap be drawn to a software Canvas.
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void addUnhandledKeyEventListener(View view, View.OnUnhandledKeyEventListener listener) {
    // Remove it later through WebViewLooperHelper.removeUnhandledKeyEventListener, passing this
    // same listener instance.
    view.addOnUnhandledKeyEventListener(listener);
  }

  public static void setHeading(AccessibilityNodeInfo info, boolean heading) {
    info.setHeading(heading);
  }
}
