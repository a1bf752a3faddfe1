// Stand-in for androidx.core's IconCompat, which Maven Central serves only as an AAR and without
// the members that PlatformApiCompat calls (b and g): it only wraps a platform Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;

public class IconCompat {
  private final Icon icon;

  private IconCompat(Icon icon) {
    this.icon = icon;
  }

  public static IconCompat b(Icon icon) {
    return new IconCompat(icon);
  }

  public Icon g(Context context) {
    return icon;
  }
}
