package app.bridge;

import android.app.Person;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.telephony.CellIdentityTdscdma;
import android.view.View;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Thin wrappers for newer platform calls; callers must gate them on Build.VERSION.SDK_INT.
 */
public final class PlatformApiHelper {
    public static int getIntrinsicHeight(AnimatedImageDrawable animatedImageDrawable) {
        return animatedImageDrawable.getIntrinsicHeight();
    }

    public static int getCid(CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getCid();
    }

    public static ImageDecoder.Source createSource(ByteBuffer byteBuffer) {
        return ImageDecoder.createSource(byteBuffer);
    }

    public static CharSequence getName(Person person) {
        return person.getName();
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    /**
     * Tasks given to this executor run on the main thread of the context.
     */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // The software allocator keeps the decoded pixels in ordinary memory.
        // There they can be read and drawn by software, which a hardware bitmap from the default
        // allocator does not allow.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * type gives the certificate format, such as a raw X.509 or SHA-256 digest, and certificate must be in
     * that same format.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate, int type) {
        return packageManager.hasSigningCertificate(packageName, certificate, type);
    }
}
