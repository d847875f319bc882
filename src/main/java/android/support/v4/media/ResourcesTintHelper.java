/*
 * Stateless forwarders that read a themed color, a layer's bottom inset and a text view's compound
 * tint mode, request runtime permissions, and set values on media description and static layout
 * builders. Several are the read or register side of calls in ColorStateListHelper.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public final class ResourcesTintHelper {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }

    public static int getLayerInsetBottom(LayerDrawable layerDrawable, int index) {
        return layerDrawable.getLayerInsetBottom(index);
    }

    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView textView) {
        return textView.getCompoundDrawableTintMode();
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The answer arrives later through the activity's onRequestPermissionsResult with this
        // requestCode, so pick a code the activity can tell apart from its other requests.
        activity.requestPermissions(permissions, requestCode);
    }

    public static void registerAnimationCallback(AnimatedVectorDrawable animatedVectorDrawable, Animatable2.AnimationCallback animationCallback) {
        // Register and unregister, through ColorStateListHelper.unregisterAnimationCallback, with the same callback instance.
        animatedVectorDrawable.registerAnimationCallback(animationCallback);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        // Mutates the builder in place; the builder's own return value is dropped, as it is in
        // setAlignment.
        builder.setMediaUri(uri);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
