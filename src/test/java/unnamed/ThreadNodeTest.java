/*
 * Checks that a new ThreadNode records its creating thread and EMPTY records none.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ThreadNodeTest {
  @Test
  public void newNodeRecordsItsThread() {
    assertSame(Thread.currentThread(), new ThreadNode().owner);
    assertNull(ThreadNode.EMPTY.owner);
  }
}
