package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/**
 * The fields of an android.app.Person, for PlatformApiCompat.toPerson and toPersonCompat.
 */
public final class PersonCompat {
  public CharSequence name;

  public IconCompat icon;

  public String uri;

  public String key;

  public boolean bot;

  public boolean important;
}
