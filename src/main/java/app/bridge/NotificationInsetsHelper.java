/*
 * Single-call accessors for font slant, NR and TD-SCDMA signal levels, bubble delete intents,
 * tappable insets and accessibility delegates. It also has one setter for navigation bar contrast.
 * No state is kept.
 */
package app.bridge;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Insets;
import android.graphics.fonts.FontStyle;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

public final class NotificationInsetsHelper {
  public static int getFontSlant(FontStyle fontStyle) {
    // The value is a slant constant, such as upright or italic, not an angle.
    return fontStyle.getSlant();
  }

  public static int getNrSignalLevel(CellSignalStrengthNr signalStrengthNr) {
    // Levels run on the shared scale from 0, none or unknown, to 4, great.
    return signalStrengthNr.getLevel();
  }

  public static int getTdscdmaSignalLevel(CellSignalStrengthTdscdma signalStrengthTdscdma) {
    return signalStrengthTdscdma.getLevel();
  }

  public static PendingIntent getBubbleDeleteIntent(Notification.BubbleMetadata metadata) {
    return metadata.getDeleteIntent();
  }

  public static Insets getTappableElementInsets(WindowInsets insets) {
    return insets.getTappableElementInsets();
  }

  public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
    // This returns null when no delegate has been set on the view.
    return view.getAccessibilityDelegate();
  }

  public static void setNavigationBarContrastEnforced(Window window, boolean contrastEnforced) {
    window.setNavigationBarContrastEnforced(contrastEnforced);
  }
}
