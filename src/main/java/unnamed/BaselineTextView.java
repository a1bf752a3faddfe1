/*
 * A TextView subclass that adds only a context-taking constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public class BaselineTextView extends TextView {
  public BaselineTextView(Context context) {
    super(context);
  }
}
