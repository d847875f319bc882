/*
 * Static wrappers over newer platform calls. They keep no state.
 */
package app.bridge;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.view.WindowInsets;

import java.util.List;

public final class ExitInfoApiHelper {
    public static int getDisplayCutoutType() {
        return WindowInsets.Type.displayCutout();
    }

    public static CellSignalStrength getCellSignalStrength(CellInfo cellInfo) {
        return cellInfo.getCellSignalStrength();
    }

    public static String describe(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.toString();
    }

    /**
     * A null package, pid 0 and maxNum 0 ask for every recorded exit of the caller's own package,
     * across all its processes, most recent first.
     */
    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
