package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Read-only map over one flat array: key 0, value 0, key 1, value 1, and so on.
 */
public class FlatMap extends AbstractMap {
  public final Object[] keysAndValues;

  public final int size;

  public FlatMap(Object... keysAndValues) {
    this.keysAndValues = keysAndValues.clone();
    size = keysAndValues.length / 2;
  }

  @Override
  public Set entrySet() {
    return new MapViewSet(0, this);
  }
}
