/*
 * Wraps a platform NetworkRequest, with a log tag built by Logger.tagWithPrefix.
 */
package unnamed;

import android.net.NetworkRequest;

public final class NetworkRequestHolder {
  public static final String TAG = Logger.tagWithPrefix("NetworkRequestHolder");

  public final NetworkRequest request;

  public NetworkRequestHolder(NetworkRequest request) {
    this.request = request;
  }
}
