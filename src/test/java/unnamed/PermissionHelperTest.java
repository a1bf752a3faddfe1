/*
 * Robolectric tests of PermissionHelper against a live Activity: from SDK 33 every permission is
 * requested as given, below it POST_NOTIFICATIONS is dropped, an empty permission name throws, and
 * the rationale answer is the activity's own except for notifications below SDK 33. Lower SDK
 * levels are faked by rewriting Build.VERSION.SDK_INT for the length of one check.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
  private static final String CAMERA = Manifest.permission.CAMERA;
  private static final String NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;

  /**
   * setup() moves the activity through create, start and resume before any request is made.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** Runs the check with Build.VERSION.SDK_INT set to sdk, then puts it back. */
  static void onSdk(int sdk, Runnable check) {
    int real = Build.VERSION.SDK_INT;
    // SDK_INT is a static final field; ReflectionHelpers writes it anyway, and the finally block
    // puts the real level back even when the check fails, so later tests are unaffected.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    try {
      check.run();
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
    }
  }

  /**
   * Returns null when no request reached the activity, which happens when the helper filtered out
   * every permission.
   */
  private String[] requested(String... permissions) {
    PermissionHelper.requestPermissions(activity, permissions, 5);
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    return request == null ? null : request.requestedPermissions;
  }

  @Test
  public void requestsEveryPermissionFromSdk33() {
    assertArrayEquals(new String[] {CAMERA, NOTIFICATIONS}, requested(CAMERA, NOTIFICATIONS));
  }

  @Test
  public void leavesOutNotificationsBelowSdk33() {
    onSdk(32, () -> {
      // With only notifications asked below SDK 33, the helper makes no request at all.
      assertNull(requested(NOTIFICATIONS));
      assertArrayEquals(new String[] {CAMERA}, requested(CAMERA, NOTIFICATIONS));
    });
  }

  @Test
  public void rejectsEmptyNames() {
    assertThrows(IllegalArgumentException.class, () -> requested(CAMERA, ""));
  }

  @Test
  public void rationaleIsTheActivitysAnswerButNeverForNotificationsBelowSdk33() {
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS, true);
    assertTrue(PermissionHelper.shouldShowPermissionRationale(activity, CAMERA));
    assertTrue(PermissionHelper.shouldShowPermissionRationale(activity, NOTIFICATIONS));
    // Below SDK 33, other permissions still get the activity's answer.
    onSdk(31, () -> assertTrue(PermissionHelper.shouldShowPermissionRationale(activity, CAMERA)));
    // At SDK 32 notifications get false, although the package manager was told to answer true.
    onSdk(32, () -> assertFalse(PermissionHelper.shouldShowPermissionRationale(activity, NOTIFICATIONS)));
  }
}
