package android.support.v4.media;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.LocaleList;
import android.security.NetworkSecurityPolicy;
import android.view.Display;

public final class b_2 {
    /**
     * This returns the adjusted default list, unlike a_2.a, which returns the plain default.
     */
    public static LocaleList a() {
        return LocaleList.getAdjustedDefault();
    }

    public static Display.HdrCapabilities b(Display display) {
        return display.getHdrCapabilities();
    }

    public static void c(MediaBrowser mediaBrowser, String parentId, Bundle options, MediaBrowser.SubscriptionCallback subscriptionCallback) {
        mediaBrowser.subscribe(parentId, options, subscriptionCallback);
    }

    /**
     * Returns true when the policy lets this host use cleartext, non-TLS traffic.
     */
    public static boolean d(NetworkSecurityPolicy networkSecurityPolicy, String hostname) {
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }
}
