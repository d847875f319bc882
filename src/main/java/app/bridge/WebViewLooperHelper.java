/*
 * Wrappers for hover slop, drawable decoding, WebView loopers, WCDMA MNC, removing unhandled key
 * listeners and TextView baselines. decodeDrawable's listener may work on the decoder with
 * DisplayPersonHelper.resetMemorySizePolicy or DisplayCutoutHelper.setSoftwareAllocator.
 */
package app.bridge;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.telephony.CellIdentityWcdma;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;

public final class WebViewLooperHelper {
  public static int getScaledHoverSlop(ViewConfiguration configuration) {
    return configuration.getScaledHoverSlop();
  }

  public static Drawable decodeDrawable(ImageDecoder.Source source,
                                        ImageDecoder.OnHeaderDecodedListener listener)
      throws IOException {
    // Undecodable or unreadable data surfaces as the IOException, and the listener runs before
    // pixels are decoded.
    return ImageDecoder.decodeDrawable(source, listener);
  }

  public static Looper getWebViewLooper(WebView webView) {
    // Calls on the WebView must be made on the thread of this looper.
    return webView.getWebViewLooper();
  }

  public static String getWcdmaMncString(CellIdentityWcdma identityWcdma) {
    return identityWcdma.getMncString();
  }

  public static void removeUnhandledKeyEventListener(
      View view,
      View.OnUnhandledKeyEventListener listener) {
    // Pass the same instance that was given to DisplayCutoutHelper.addUnhandledKeyEventListener.
    view.removeOnUnhandledKeyEventListener(listener);
  }

  public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
    // The height is in pixels, and the view changes its top padding to reach it.
    textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
  }
}
