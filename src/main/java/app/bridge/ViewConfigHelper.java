/*
 * Wrappers for view configuration, GSM timing, menu modifiers, autofill, web chrome clients, file
 * streams, UTC, color modes, color spaces and hint text. Most methods forward one call.
 * openInputStream instead passes any checked exception from file opening out through sneakyThrow,
 * without a throws clause, and setColorMode writes a public field directly.
 */
package app.bridge;

import android.content.res.Configuration;
import android.graphics.ColorSpace;
import android.telephony.CellSignalStrengthGsm;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.time.ZoneOffset;

public final class ViewConfigHelper {
  public static float getScaledVerticalScrollFactor(ViewConfiguration configuration) {
    // The factor is in pixels per unit of vertical scroll, already scaled for the display density.
    return configuration.getScaledVerticalScrollFactor();
  }

  public static int getGsmTimingAdvance(CellSignalStrengthGsm signalStrengthGsm) {
    return signalStrengthGsm.getTimingAdvance();
  }

  public static int getAlphabeticModifiers(MenuItem menuItem) {
    return menuItem.getAlphabeticModifiers();
  }

  public static int getImportantForAutofill(View view) {
    return view.getImportantForAutofill();
  }

  public static WebChromeClient getWebChromeClient(WebView webView) {
    return webView.getWebChromeClient();
  }

  public static InputStream openInputStream(Path path, OpenOption[] options) {
    try {
      // An IOException, such as one from a missing file, escapes as is, so a caller catching only
      // RuntimeException will not catch it.
      return Files.newInputStream(path, options);
    } catch (Throwable throwable) {
      // sneakyThrow never returns; the throw keyword only lets the compiler see that this branch
      // ends.
      throw sneakyThrow(throwable);
    }
  }

  public static ZoneOffset getUtcZoneOffset() {
    return ZoneOffset.UTC;
  }

  public static void setColorMode(Configuration config, int colorMode) {
    // colorMode is a bit field holding wide-gamut and HDR flags, so the int given replaces both at
    // once.
    config.colorMode = colorMode;
  }

  public static boolean isWideGamut(ColorSpace colorSpace) {
    return colorSpace.isWideGamut();
  }

  public static boolean isShowingHintText(AccessibilityNodeInfo info) {
    return info.isShowingHintText();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast is not checked at runtime and the original object is thrown
    // unchanged; at the call site T is inferred as RuntimeException.
    throw (T) thrown;
  }
}
