/*
 * Exercises MapViewSet as the entry set of both maps: for SimpleMap it writes through to the map,
 * ignores a duplicate add, matches entries by key and value and iterates in key order; for FlatMap
 * it lists the pairs but rejects add.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MapViewSetTest {
  @Test
  public void simpleMapEntrySetActsOnTheMap() {
    SimpleMap map = new SimpleMap();
    Set entries = map.entrySet();

    assertTrue(entries.add(new SimpleEntry("b", 2)));
    assertTrue(entries.add(new SimpleEntry("a", 1)));
    // Same key and value: the map does not change, so add is false.
    assertFalse(entries.add(new SimpleEntry("a", 1)));
    assertEquals(2, entries.size());
    assertEquals(1, map.get("a"));
    // Iteration follows key order, not insertion order.
    assertEquals(List.of(new SimpleEntry("a", 1), new SimpleEntry("b", 2)), new ArrayList(entries));

    assertTrue(entries.contains(new SimpleEntry("b", 2)));
    assertFalse(entries.contains(new SimpleEntry("b", 3)));
    // The key is present but its value differs, so nothing is removed.
    assertFalse(entries.remove(new SimpleEntry("b", 3)));
    assertTrue(entries.remove(new SimpleEntry("b", 2)));
    assertNull(map.get("b"));
    assertEquals(1, map.size());

    entries.clear();
    assertTrue(map.isEmpty());
  }

  @Test
  public void flatMapEntrySetIteratesItsPairs() {
    FlatMap map = new FlatMap("a", 1, "b", 2);
    Set entries = map.entrySet();

    assertEquals(2, entries.size());
    assertEquals(Map.of("a", 1, "b", 2), map);
    assertThrows(UnsupportedOperationException.class, () -> entries.add(new SimpleEntry("c", 3)));
  }
}
