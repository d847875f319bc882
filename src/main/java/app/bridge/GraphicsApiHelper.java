/*
 * Static wrappers that each forward to one platform method and return its result. Only
 * decodeBitmap adds logic: it lets the checked IOException from ImageDecoder escape without a
 * throws clause.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.icu.text.DecimalFormatSymbols;
import android.media.AudioManager;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;

public final class GraphicsApiHelper {
    public static int getStreamMinVolume(AudioManager audioManager, int streamType) {
        return audioManager.getStreamMinVolume(streamType);
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static Bitmap decodeBitmap(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener headerDecodedListener) {
        // Any Throwable, checked or not, is caught and thrown again as the same object, so callers
        // see the original exception type.
        try {
            return ImageDecoder.decodeBitmap(source, headerDecodedListener);
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally. The leading throw only tells the compiler
            // that this branch ends, so no return value is needed.
            throw rethrowUnchecked(thrown);
        }
    }

    public static String getMncString(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getMncString();
    }

    public static String getWcdmaMccString(CellIdentityWcdma cellIdentityWcdma) {
        return cellIdentityWcdma.getMccString();
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast does nothing at
        // run time, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
