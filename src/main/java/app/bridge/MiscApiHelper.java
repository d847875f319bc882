/*
 * Static one-call wrappers around platform APIs, each returning the platform result as it is. They
 * share no state.
 */
package app.bridge;

import android.app.Application;
import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.telephony.CellIdentityLte;
import android.view.DisplayCutout;
import android.view.View;

public final class MiscApiHelper {
    public static int getRemoteUserPid(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        return remoteUserInfo.getPid();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    /**
     * Application.getProcessName is static, so the current process name is available without a
     * Context.
     */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String getMccString(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getMccString();
    }

    /**
     * semanticAction is expected to be one of the Notification.Action SEMANTIC_ACTION_ constants.
     */
    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }
}
