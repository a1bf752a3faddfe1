/*
 * Robolectric tests of IntentSenderHelper: an IntentSender built around an adaptor hands each
 * intent to the listener in send order, whether it is sent through the sender's target or straight
 * to the adaptor. A null adaptor makes newIntentSender throw NullPointerException.
 */
package dev.fendatro.shizuku_apk_installer;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentSenderHelperTest {
  @Test
  public void everySentIntentReachesTheListener() throws Exception {
    List<Intent> received = new ArrayList<>();
    IntentSenderHelper.IIntentSenderAdaptor adaptor = new IntentSenderHelper.IIntentSenderAdaptor(received::add);
    IntentSender sender = IntentSenderHelper.INSTANCE.newIntentSender(adaptor);
    Intent first = new Intent("first");
    Intent second = new Intent("second");

    sender.getTarget().send(1, first, null, null, null, null, null);
    // Sending straight to the adaptor returns 0 and still reaches the listener.
    assertEquals(0, adaptor.send(2, second, null, null, null, null));

    assertEquals(List.of(first, second), received);
  }

  @Test
  public void nullTargetThrows() {
    assertThrows(NullPointerException.class, () -> IntentSenderHelper.INSTANCE.newIntentSender(null));
  }
}
