package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * Map with Comparable keys whose entries are kept sorted by key. Every member that MapViewSet calls
 * works on those entries, since AbstractMap's versions go through entrySet().
 */
public class SimpleMap extends AbstractMap {
  public final TreeMap entries = new TreeMap();

  /**
   * Returns the value the key held before, or null.
   */
  public Object putEntry(Comparable key, Object value) {
    return entries.put(key, value);
  }

  @Override
  public Object get(Object key) {
    return entries.get(key);
  }

  @Override
  public boolean containsKey(Object key) {
    return entries.containsKey(key);
  }

  @Override
  public Object remove(Object key) {
    return entries.remove(key);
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
