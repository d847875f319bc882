/*
 * Forwards single calls for TD-SCDMA identity, decoded image size, person keys, the WebView
 * tracing controller, job network constraints and the signing certificate history. No method keeps
 * state.
 */
package app.bridge;

import android.app.Person;
import android.app.job.JobInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.telephony.CellIdentityTdscdma;
import android.util.Size;
import android.webkit.TracingController;

public final class ImageInfoHelper {
  public static String getMncString(CellIdentityTdscdma identityTdscdma) {
    return identityTdscdma.getMncString();
  }

  public static Size getImageSize(ImageDecoder.ImageInfo info) {
    return info.getSize();
  }

  public static String getPersonKey(Person person) {
    return person.getKey();
  }

  public static TracingController getTracingController() {
    // This returns the process-wide controller, the same object that
    // DisplayPersonHelper.stopTracing expects.
    return TracingController.getInstance();
  }

  public static void setJobRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
    // The request replaces any network constraint set on the builder before.
    builder.setRequiredNetwork(networkRequest);
  }

  public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
    return signingInfo.getSigningCertificateHistory();
  }
}
