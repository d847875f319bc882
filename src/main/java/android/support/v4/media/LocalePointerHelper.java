/*
 * Stateless forwarders for the default locale list, hand and bitmap pointer icons, and ending a
 * media browser subscription.
 */
package android.support.v4.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.browse.MediaBrowser;
import android.os.LocaleList;
import android.view.PointerIcon;

public final class LocalePointerHelper {

    public static LocaleList getDefaultLocales() {
        return LocaleList.getDefault();
    }

    public static PointerIcon getHandPointerIcon(Context context) {
        // Always asks for the hand type; no other system icon type is offered here.
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static PointerIcon createPointerIcon(Bitmap bitmap, float hotSpotX, float hotSpotY) {
        // hotSpotX and hotSpotY give the pointer's active point within the bitmap.
        return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
    }

    public static void unsubscribe(MediaBrowser mediaBrowser, String parentId, MediaBrowser.SubscriptionCallback subscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, subscriptionCallback);
    }
}
