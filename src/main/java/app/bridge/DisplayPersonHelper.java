/*
 * Single-call wrappers over person icons, cutouts from insets, image decoding and animation,
 * TD-SCDMA cell identity, signing info and WebView tracing. Each method forwards one call on its
 * first argument. stopTracing is the end of a trace whose controller comes from
 * ImageInfoHelper.getTracingController.
 */
package app.bridge;

import android.app.Person;
import android.content.pm.SigningInfo;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Icon;
import android.telephony.CellIdentityTdscdma;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.webkit.TracingController;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class DisplayPersonHelper {
  public static Icon getPersonIcon(Person person) {
    return person.getIcon();
  }

  public static DisplayCutout getWindowDisplayCutout(WindowInsets insets) {
    return insets.getDisplayCutout();
  }

  public static void resetMemorySizePolicy(ImageDecoder decoder) {
    // Use it only inside a
    // header-decoded callback.
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
  }

  public static void stopAnimation(AnimatedImageDrawable drawable) {
    // Stopping leaves the drawable on its current frame and does not rewind it.
    drawable.stop();
  }

  public static int getLocationAreaCode(CellIdentityTdscdma identityTdscdma) {
    return identityTdscdma.getLac();
  }

  public static boolean hasMultipleSigners(SigningInfo signingInfo) {
    return signingInfo.hasMultipleSigners();
  }

  public static boolean stopTracing(TracingController tracingController, OutputStream outputStream,
                                    Executor executor) {
    // The trace data is written to outputStream through executor, so it may still be arriving
    // after this returns; false means there was no active tracing to stop.
    return tracingController.stop(outputStream, executor);
  }
}
