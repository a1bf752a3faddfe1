/*
 * Permission helpers that keep POST_NOTIFICATIONS away from platforms older than Android 13, where
 * that permission is not a runtime permission. requestPermissions strips it before asking the
 * activity, and shouldShowPermissionRationale answers false for it. Otherwise the rationale check
 * asks the activity, except on Android 12 itself, where it first tries PackageManager through
 * reflection.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionHelper extends CompatBase {
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    // The set holds the indexes of entries to drop, so duplicate POST_NOTIFICATIONS entries are
    // each counted by position.
    HashSet set = new HashSet();
    int filteredCount;
    for(int i = 0; i < permissions.length; ++i) {
      if (TextUtils.isEmpty(permissions[i])) {
        // Any null or empty entry aborts the whole request before anything is filtered.
        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[i], Manifest.permission.POST_NOTIFICATIONS)) {
        set.add(i);
      }
    }
    filteredCount = set.size();
    // On API 32, {CAMERA, POST_NOTIFICATIONS} gives filteredCount 1 and a new array of length 1.
    // When nothing is filtered, the caller's array is passed through as is.
    String[] filtered = filteredCount > 0 ? new String[permissions.length - filteredCount] : permissions;

    if (filteredCount > 0) {
      if (filteredCount == permissions.length) {
        // Every entry was filtered out, so no request is made at all.
        return;
      }

      int index = 0;

      for(int j = 0; j < permissions.length; ++j) {
        if (!set.contains(j)) {
          filtered[index] = permissions[j];
          ++index;
        }
      }
    }
    activity.requestPermissions(filtered, requestCode);
  }

  public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
      return activity.shouldShowRequestPermissionRationale(permission);
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {

      boolean shouldShow;
      try {
        PackageManager packageManager = activity.getApplication().getPackageManager();
        Method method = PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class);

        shouldShow = (Boolean) method.invoke(packageManager, permission);

      } catch (NoSuchMethodException e) {
        shouldShow = activity.shouldShowRequestPermissionRationale(permission);
      } catch (InvocationTargetException e) {
        shouldShow = activity.shouldShowRequestPermissionRationale(permission);
      } catch (IllegalAccessException e) {
        shouldShow = activity.shouldShowRequestPermissionRationale(permission);
      }
      return shouldShow;
    } else{
      return activity.shouldShowRequestPermissionRationale(permission);
    }
  }
}
