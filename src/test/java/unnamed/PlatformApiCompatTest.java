/*
 * Robolectric tests of the PlatformApiCompat wrappers: network request building and capability
 * checks, the job's network, Person conversion both ways, notification people, actions and styles,
 * asynchronous handlers, and reads of package, executor, process, WebView, display cutout, text
 * view and Icon values. Each test builds a real or shadowed platform object, passes it through a
 * wrapper and compares the result with the platform's own getters or with the values it was built
 * from.
 */
package unnamed;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PlatformApiCompat.*;

import android.app.Notification;
import android.app.Person;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.DisplayCutout;
import android.webkit.WebViewFactoryProvider;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformApiCompatTest {
  /**
   * The Robolectric application serves as the context for notification builders and the main
   * executor.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * A resource icon with package com.example and id 5; the person and icon tests read both back.
   */
  private final Icon icon = Icon.createWithResource("com.example", 5);

  @Test
  public void networkRequestHoldsOnlyWhatWasAsked() {
    // The builder's defaults NOT_RESTRICTED and TRUSTED must be gone afterwards; NOT_VPN, also a
    // default, stays only because it is asked for here.
    NetworkRequest request = buildNetworkRequest(
        new int[] {NET_CAPABILITY_INTERNET, NET_CAPABILITY_NOT_VPN}, new int[] {TRANSPORT_WIFI}).request;

    assertTrue(hasCapability(request, NET_CAPABILITY_INTERNET));
    assertTrue(hasCapability(request, NET_CAPABILITY_NOT_VPN));
    assertFalse(hasCapability(request, NET_CAPABILITY_NOT_RESTRICTED));
    assertFalse(hasCapability(request, NET_CAPABILITY_TRUSTED));
    assertTrue(hasTransport(request, TRANSPORT_WIFI));
    assertFalse(hasTransport(request, TRANSPORT_CELLULAR));
  }

  @Test
  public void networkRequestSkipsInvalidCapabilitiesButNotTransports() {
    // A capability of -1 is skipped without error and the default NOT_VPN is still cleared, but a
    // transport of -1 throws.
    NetworkRequest request = buildNetworkRequest(new int[] {-1}, new int[0]).request;
    assertFalse(hasCapability(request, NET_CAPABILITY_NOT_VPN));
    assertThrows(IllegalArgumentException.class, () -> buildNetworkRequest(new int[0], new int[] {-1}));
    // A null request throws instead of answering false.
    assertThrows(NullPointerException.class, () -> hasCapability(null, NET_CAPABILITY_INTERNET));
    assertThrows(NullPointerException.class, () -> hasTransport(null, TRANSPORT_WIFI));
  }

  @Test
  public void jobNetworkIsReturned() {
    Network network = new Network(42);
    // Only the last constructor argument matters here: the network that getJobNetwork must return
    // as the same object.
    JobParameters parameters = new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, network);
    assertSame(network, getJobNetwork(parameters));
  }

  @Test
  public void personsCarryEveryFieldBothWays() throws ReflectiveOperationException {
    Person person = new Person.Builder().setName("Ann").setIcon(icon).setUri("tel:1").setKey("ann")
        .setBot(true).setImportant(true).build();
    // Round trip from Person to PersonCompat and back; every builder field must survive, including
    // the icon's resource package and id.
    Person back = toPerson(toPersonCompat(person));
    assertEquals("Ann", back.getName());
    assertEquals("com.example", back.getIcon().getResPackage());
    assertEquals(5, back.getIcon().getResId());
    assertEquals("tel:1", back.getUri());
    assertEquals("ann", back.getKey());
    assertTrue(back.isBot());
    assertTrue(back.isImportant());

    // A Person without an icon yields a null icon in both directions.
    PersonCompat noIcon = toPersonCompat(new Person.Builder().setName("Bo").build());
    // Read by reflection: the tests compile without androidx.core, the type of the field.
    assertNull(PersonCompat.class.getField("icon").get(noIcon));
    assertNull(toPerson(noIcon).getIcon());
  }

  @Test
  public void notificationPeopleActionsAndStyle() {
    Person person = new Person.Builder().setName("Ann").build();
    Notification.Builder builder = new Notification.Builder(context, "channel");
    // The person must show up in the built notification's EXTRA_PEOPLE_LIST extra.
    addPersonToBuilder(builder, person);
    List<Person> people = builder.build().extras.getParcelableArrayList(Notification.EXTRA_PEOPLE_LIST, Person.class);
    assertEquals(List.of(person), people);

    Notification.Action.Builder action = new Notification.Action.Builder(icon, "Reply", null);
    // The semantic action set through the wrapper must be the one the built action reports.
    setSemanticAction(action, Notification.Action.SEMANTIC_ACTION_REPLY);
    assertEquals(Notification.Action.SEMANTIC_ACTION_REPLY, action.build().getSemanticAction());

    Notification.Style style = NotificationStyles.createDecoratedCustomViewStyle();
    assertTrue(style instanceof Notification.DecoratedCustomViewStyle);
    // Each call builds a new style object.
    assertNotSame(style, NotificationStyles.createDecoratedCustomViewStyle());
  }

  /** Posts through the handler, runs its looper, and tells whether the message was asynchronous. */
  private static boolean postsAsynchronously(Handler handler) {
    boolean[] ran = {false};
    // The message carries a callback, so running it sets ran[0].
    Message message = Message.obtain(handler, () -> ran[0] = true);
    handler.sendMessage(message);
    // Read after sending, since an asynchronous handler marks the message as it is enqueued.
    boolean asynchronous = message.isAsynchronous();
    // idle() runs the messages already due on the looper, delivering this one.
    shadowOf(handler.getLooper()).idle();
    assertTrue(ran[0]);
    return asynchronous;
  }

  @Test
  public void handlersAreAsynchronousOnTheGivenLooper() {
    Looper looper = Looper.getMainLooper();
    // All four factories give asynchronous handlers at the runner's default SDK, each bound to the
    // looper passed in.
    assertTrue(postsAsynchronously(createHandler(looper)));
    assertTrue(postsAsynchronously(createAsyncHandler(looper)));
    assertTrue(postsAsynchronously(createAsyncHandlerForMain(looper)));
    assertTrue(postsAsynchronously(createAsyncHandlerForWorker(looper)));
    // At SDK 27 createHandler's messages are not asynchronous.
    PermissionHelperTest.onSdk(27, () -> assertFalse(postsAsynchronously(createHandler(looper))));
  }

  @Test
  public void platformReads() {
    PackageInfo info = new PackageInfo();
    // 5 in the high 32 bits and 7 in the low gives 21474836487, which an int cannot hold, so the
    // full long must come back.
    info.setLongVersionCode(5L << 32 | 7);
    assertEquals(5L << 32 | 7, getLongVersionCode(info));

    boolean[] ran = {false};
    getMainExecutor(context).execute(() -> ran[0] = true);
    // The task has run once the main looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ran[0]);

    // Sets the name the shadowed platform reports for the current process.
    ShadowApplication.setProcessName("com.example:worker");
    assertEquals("com.example:worker", getProcessName());
    ClassLoader webViewLoader = new ClassLoader() {};
    // Replaces the WebView factory with a proxy whose every method returns webViewLoader, so
    // getWebViewClassLoader must hand back that same loader.
    ReflectionHelpers.setStaticField(ShadowWebView.class, "webViewFactoryProvider", Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class[] {WebViewFactoryProvider.class}, (proxy, method, args) -> webViewLoader));
    assertSame(webViewLoader, getWebViewClassLoader());

    // Safe insets left 1, top 2, right 3 and bottom 4, each read back by its own getter.
    DisplayCutout cutout = new DisplayCutout(Insets.of(1, 2, 3, 4), null, null, null, null);
    assertEquals(1, getSafeInsetLeft(cutout));
    assertEquals(2, getSafeInsetTop(cutout));
    assertEquals(3, getSafeInsetRight(cutout));
    assertEquals(4, getSafeInsetBottom(cutout));

    BaselineTextView view = new BaselineTextView(context);
    // Sets the first baseline's distance from the view's top to 40, read back through the platform
    // getter.
    setFirstBaselineToTop(view, 40);
    assertEquals(40, view.getFirstBaselineToTopHeight());
  }

  @Test
  public void iconReadsTakeOnlyIcons() {
    assertEquals(5, getIconResId(icon));
    assertEquals("com.example", getIconResPackage(icon));
    assertEquals(Icon.TYPE_RESOURCE, getIconType(icon));
    Uri uri = Uri.parse("content://com.example/1");
    assertEquals(uri, getIconUri(Icon.createWithContentUri(uri)));
    // getIconType accepts any object, but a String fails with ClassCastException.
    assertThrows(ClassCastException.class, () -> getIconType("icon"));
  }
}
