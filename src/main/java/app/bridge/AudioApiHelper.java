/*
 * Static one-line wrappers that each call a single platform method on the object passed in and
 * return its result unchanged, so callers reach newer Android APIs through this class. They hold
 * no state and can be called in any order.
 */
package app.bridge;

import android.app.Notification;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.telephony.CellIdentityNr;
import android.view.WindowInsets;

public final class AudioApiHelper {
    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getTac(CellIdentityNr cellIdentityNr) {
        return cellIdentityNr.getTac();
    }

    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void unregisterStreamEventCallback(AudioTrack audioTrack, AudioTrack.StreamEventCallback callback) {
        audioTrack.unregisterStreamEventCallback(callback);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static boolean isVendor(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isVendor();
    }
}
