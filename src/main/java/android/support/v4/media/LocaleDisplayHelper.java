/*
 * Four stateless forwarders: adjusted default locales, a display's HDR capabilities, starting a
 * media browser subscription, and a per-host cleartext check.
 */
package android.support.v4.media;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.LocaleList;
import android.security.NetworkSecurityPolicy;
import android.view.Display;

public final class LocaleDisplayHelper {
    /**
     * This returns the adjusted default list, unlike LocalePointerHelper.getDefaultLocales, which returns the plain default.
     */
    public static LocaleList getAdjustedDefaultLocales() {
        return LocaleList.getAdjustedDefault();
    }

    public static Display.HdrCapabilities getHdrCapabilities(Display display) {
        return display.getHdrCapabilities();
    }

    public static void subscribe(MediaBrowser mediaBrowser, String parentId, Bundle options, MediaBrowser.SubscriptionCallback subscriptionCallback) {
        // Undo with LocalePointerHelper.unsubscribe, passing the same parentId and callback.
        mediaBrowser.subscribe(parentId, options, subscriptionCallback);
    }

    public static boolean isCleartextTrafficPermitted(NetworkSecurityPolicy networkSecurityPolicy, String hostname) {
        // The policy instance can come from ColorStateListHelper.getNetworkSecurityPolicy.
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }
}
