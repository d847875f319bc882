/*
 * Static pass-throughs that each forward one call to an Android platform object and return its
 * result, if any, unchanged. The methods share no state and need no call order. Only
 * setMediaDrmSession adds logic: it catches whatever the crypto call throws and hands it to the
 * generic rethrow helper.
 */
package android.support.v4.media;

import android.app.SharedElementCallback;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaCrypto;
import android.media.MediaDescription;
import android.net.Uri;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.view.SearchEvent;
import android.view.Window;
import android.webkit.WebMessage;
import android.widget.TextView;

public final class ColorStateListHelper {
    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        // The theme resolves theme attribute references inside the color state list; it is passed
        // straight to Resources.
        return resources.getColorStateList(id, theme);
    }

    public static Uri getMediaUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    /**
     * Returns the process-wide policy; pass it to LocaleDisplayHelper.isCleartextTrafficPermitted
     * to query a host.
     */
    public static NetworkSecurityPolicy getNetworkSecurityPolicy() {
        return NetworkSecurityPolicy.getInstance();
    }

    public static String getData(WebMessage webMessage) {
        return webMessage.getData();
    }

    public static void onSharedElementsReady(SharedElementCallback.OnSharedElementsReadyListener onSharedElementsReadyListener) {
        onSharedElementsReadyListener.onSharedElementsReady();
    }

    public static void setLayerInsetBottom(LayerDrawable layerDrawable, int index, int inset) {
        // The index picks the layer in the drawable's layer list;
        // ResourcesTintHelper.getLayerInsetBottom reads the value back.
        layerDrawable.setLayerInsetBottom(index, inset);
    }

    // The checked exception of setMediaDrmSession is rethrown without being declared
    public static void setMediaDrmSession(MediaCrypto mediaCrypto, byte[] sessionId) {
        try {
            mediaCrypto.setMediaDrmSession(sessionId);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only tells the compiler the method
            // ends here, and the original throwable reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        // ResourcesTintHelper.getCompoundDrawableTintMode reads this mode back.
        textView.setCompoundDrawableTintMode(mode);
    }

    public static boolean unregisterAnimationCallback(AnimatedVectorDrawable animatedVectorDrawable, Animatable2.AnimationCallback animationCallback) {
        return animatedVectorDrawable.unregisterAnimationCallback(animationCallback);
    }

    public static boolean onSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so no throws
     * clause is demanded and any Throwable passes through as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
