/*
 * Wrappers for NR cell identity, bubble intents, cursor drawables, typed foreground services, the
 * notification delegate and the page-down accessibility action. Each one forwards a single call or
 * returns a constant.
 */
package app.bridge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.graphics.drawable.Drawable;
import android.telephony.CellIdentityNr;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class ServiceNotificationHelper {
  public static long getNrCellIdentity(CellIdentityNr identityNr) {
    // The value is a long because an NR cell identity is 36 bits wide and does not fit in an int.
    return identityNr.getNci();
  }

  public static PendingIntent getBubbleIntent(Notification.BubbleMetadata metadata) {
    return metadata.getIntent();
  }

  public static Drawable getTextCursorDrawable(EditText editText) {
    return editText.getTextCursorDrawable();
  }

  public static void startForegroundWithType(Service service, int id, Notification notification,
                                             int type) {
    // The type bits must be among the foreground service types declared for this service in the
    // manifest, or the call fails.
    service.startForeground(id, notification, type);
  }

  /**
   * This reads back what AccessibilityHelper.setGmsNotificationDelegate set.
   */
  public static String getNotificationDelegate(NotificationManager manager) {
    return manager.getNotificationDelegate();
  }

  public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
  }
}
