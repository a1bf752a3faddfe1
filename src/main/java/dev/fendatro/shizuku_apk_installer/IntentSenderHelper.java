/*
 * Wraps a listener as a binder-side intent sender so that a platform IntentSender can be handed to
 * APIs that report by sending an intent. Each send call hands its intent to the listener.
 * newIntentSender builds the public IntentSender from that binder object through reflection.
 */
package dev.fendatro.shizuku_apk_installer;

import android.content.IIntentReceiver;
import android.content.IIntentSender;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import unnamed.IntentListener;

public final class IntentSenderHelper {
  public static final IntentSenderHelper INSTANCE = new IntentSenderHelper();

  private IntentSenderHelper() {
  }

  public final IntentSender newIntentSender(IIntentSender target) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    Objects.requireNonNull(target);
    // Reflection reaches the IntentSender constructor that takes an IIntentSender. If the
    // constructor is absent, NoSuchMethodException goes to the caller.
    return IntentSender.class.getConstructor(IIntentSender.class).newInstance(target);
  }

  public static final class IIntentSenderAdaptor extends IIntentSender.Stub {
    private final IntentListener listener;

    public IIntentSenderAdaptor(IntentListener listener) {
      Objects.requireNonNull(listener);
      this.listener = listener;
    }

    @Override
    public void send(int code, Intent intent, String resolvedType, IBinder whitelistToken, IIntentReceiver receiver, String requiredPermission, Bundle options) {
      Objects.requireNonNull(intent);
      listener.invoke(intent);
    }

    /**
     * This overload has no whitelist token. It delivers the intent the same way and always returns
     * 0.
     */
    public int send(int code, Intent intent, String resolvedType, IIntentReceiver receiver, String requiredPermission, Bundle options) {
      Objects.requireNonNull(intent);
      listener.invoke(intent);
      return 0;
    }
  }
}
