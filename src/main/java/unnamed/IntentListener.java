package unnamed;

import android.content.Intent;

/**
 * Receives each Intent sent to an IntentSender built by IntentSenderHelper.
 */
public interface IntentListener {
  void invoke(Intent intent);
}
