/*
 * Stateless forwarders for bubble metadata, NR and TD-SCDMA cell values, audio offload, metadata
 * retrievers and TLS parameters. Each method makes exactly one call on its first argument and
 * returns that call's result unchanged, if it has one.
 */
package app.bridge;

import android.app.Notification;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.telephony.CellIdentityNr;
import android.telephony.CellSignalStrengthTdscdma;

import java.io.IOException;

import javax.net.ssl.SSLParameters;

public final class BubbleMediaHelper {
  public static int getBubbleDesiredHeightResId(Notification.BubbleMetadata metadata) {
    return metadata.getDesiredHeightResId();
  }

  public static int getNrArfcn(CellIdentityNr identityNr) {
    return identityNr.getNrarfcn();
  }

  public static int getTdscdmaAsuLevel(CellSignalStrengthTdscdma signalStrengthTdscdma) {
    return signalStrengthTdscdma.getAsuLevel();
  }

  public static Notification.BubbleMetadata getBubbleMetadata(Notification notification) {
    // The result can be null when the notification carries no bubble, so check it before passing
    // it to getBubbleDesiredHeightResId or the other bubble getters.
    return notification.getBubbleMetadata();
  }

  public static void setOffloadEndOfStream(AudioTrack audioTrack) {
    audioTrack.setOffloadEndOfStream();
  }

  public static void closeRetriever(MediaMetadataRetriever mediaMetadataRetriever)
      throws IOException {
    // Closing releases the retriever, so the object must not be used after this returns; the
    // IOException is passed on to the caller unchanged.
    mediaMetadataRetriever.close();
  }

  public static void setApplicationProtocols(SSLParameters sslParameters,
                                             String[] applicationProtocols) {
    // The array order is the preference order offered during protocol negotiation.
    sslParameters.setApplicationProtocols(applicationProtocols);
  }
}
