/*
 * Thin wrappers around ICU locale and date formatting, notification state, pointer icons and WCDMA
 * cell identity. Each method forwards a single call and keeps no state between calls.
 */
package app.bridge;

import android.app.NotificationManager;
import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.util.ULocale;
import android.telephony.CellIdentityWcdma;
import android.view.PointerIcon;

import java.util.Date;

public final class DateLocaleHelper {
  public static String getLocaleScript(ULocale uLocale) {
    return uLocale.getScript();
  }

  public static boolean areNotificationsEnabled(NotificationManager manager) {
    return manager.areNotificationsEnabled();
  }

  public static PointerIcon getSystemPointerIcon(Context context, int type) {
    return PointerIcon.getSystemIcon(context, type);
  }

  public static int getWcdmaUarfcn(CellIdentityWcdma identityWcdma) {
    return identityWcdma.getUarfcn();
  }

  public static String formatDate(DateFormat dateFormat, Date date) {
    // The output follows the pattern and locale already set on dateFormat; an ICU DateFormat is
    // not thread-safe, so share one across threads only under a lock.
    return dateFormat.format(date);
  }
}
