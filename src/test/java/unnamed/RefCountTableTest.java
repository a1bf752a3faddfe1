/*
 * Checks that RefCountTable returns true and sets dirty only when an id's count goes from zero to
 * one or from one to zero.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class RefCountTableTest {
  @Test
  public void reportsIdsThatStartOrStopBeingReferenced() {
    RefCountTable table = new RefCountTable(2);

    assertTrue(table.incrementAll(new int[] {0, 1}));
    assertTrue(table.dirty);
    table.dirty = false;
    // Id 0 goes from 1 to 2, then back to 1: neither crosses zero.
    assertFalse(table.incrementAll(new int[] {0}));
    assertFalse(table.decrementAll(new int[] {0}));
    assertFalse(table.dirty);
    assertTrue(table.decrementAll(new int[] {0}));
    assertTrue(table.dirty);
  }
}
