package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Map with Comparable keys whose entries are kept in a list sorted by key. Every member that
 * MapViewSet calls works on that list, since AbstractMap's versions go through entrySet().
 */
public class SimpleMap extends AbstractMap {
  public final ArrayList<Map.Entry> entries = new ArrayList();

  // The entry's index, or -(insertion point) - 1 when the key is absent
  private int indexOf(Object key) {
    int low = 0;
    int high = entries.size() - 1;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      int cmp = ((Comparable) key).compareTo(entries.get(mid).getKey());
      if (cmp == 0) {
        return mid;
      }
      if (cmp < 0) {
        high = mid - 1;
      } else {
        low = mid + 1;
      }
    }
    return -low - 1;
  }

  /**
   * Returns the value the key held before, or null.
   */
  public Object putEntry(Comparable key, Object value) {
    int index = indexOf(key);
    if (index >= 0) {
      return entries.get(index).setValue(value);
    }
    entries.add(-index - 1, new AbstractMap.SimpleEntry(key, value));
    return null;
  }

  @Override
  public Object get(Object key) {
    int index = indexOf(key);
    return index >= 0 ? entries.get(index).getValue() : null;
  }

  @Override
  public Object remove(Object key) {
    int index = indexOf(key);
    return index >= 0 ? entries.remove(index).getValue() : null;
  }

  @Override
  public void clear() {
    entries.clear();
  }

  @Override
  public int size() {
    return entries.size();
  }

  @Override
  public Set entrySet() {
    return new MapViewSet(1, this);
  }
}
