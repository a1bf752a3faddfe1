/*
 * Walks a FlatMap's pairs in array order, returning each as an immutable entry; remove throws, as
 * Iterator's default does.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatMapIterator implements Iterator {
  private final FlatMap map;

  private int index;

  public FlatMapIterator(FlatMap map) {
    this.map = map;
  }

  @Override
  public boolean hasNext() {
    return index < map.size;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Pair 1 sits at array elements 2 and 3.
    Object key = map.keysAndValues[2 * index];
    Object value = map.keysAndValues[2 * index + 1];
    ++index;
    return new AbstractMap.SimpleImmutableEntry(key, value);
  }
}
