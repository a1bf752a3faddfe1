package unnamed;

import java.util.Iterator;

/**
 * Walks a SimpleMap's entries in key order; remove takes the last entry out of the map.
 */
public final class SimpleMapIterator implements Iterator {
  private final Iterator entries;

  public SimpleMapIterator(SimpleMap map) {
    entries = map.entries.entrySet().iterator();
  }

  @Override
  public boolean hasNext() {
    return entries.hasNext();
  }

  @Override
  public Object next() {
    return entries.next();
  }

  @Override
  public void remove() {
    entries.remove();
  }
}
