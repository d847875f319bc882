/*
 * Static pass-throughs to platform APIs for web views, notifications, accessibility, cell info and
 * view bounds. Each method either forwards its arguments to one framework call or returns one
 * framework constant. It holds no state and adds no checks, so a null object argument throws
 * NullPointerException at the forwarded call.
 */
package app.bridge;

import android.app.Notification;
import android.app.NotificationManager;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import android.webkit.WebViewRenderProcessClient;

public final class AccessibilityHelper {
  public static void setRenderProcessClient(WebView webView, WebViewRenderProcessClient client) {
    webView.setWebViewRenderProcessClient(client);
  }

  public static boolean isContextual(Notification.Action action) {
    return action.isContextual();
  }

  public static void setGmsNotificationDelegate(NotificationManager manager) {
    // The delegate package is fixed inside the call, so callers choose only the manager it is set
    // on.
    manager.setNotificationDelegate("com.google.android.gms");
  }

  public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
  }

  public static CellSignalStrength getCellSignalStrength(CellInfoNr cellInfoNr) {
    return cellInfoNr.getCellSignalStrength();
  }

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    // Arguments are absolute edges, not a size, so a view at left 10 that should be 100 wide needs
    // right 110.
    view.setLeftTopRightBottom(left, top, right, bottom);
  }
}
