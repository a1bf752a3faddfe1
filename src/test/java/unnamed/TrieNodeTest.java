/*
 * Checks that TrieNode.insert walks a path's keys from a start depth to an end depth, creating
 * child nodes only where missing and storing the value at the node of the last key.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrieNodeTest {
  @Test
  public void insertStoresTheValueAtItsLastKeyAndSharesPrefixes() {
    TrieNode root = new TrieNode(1);
    ValueKeyPath first = new ValueKeyPath(1, 2, 3);
    ValueKeyPath second = new ValueKeyPath(9, 1, 2, 4);

    root.insert(first, 0, 2);
    TrieNode middle = (TrieNode) ((TrieNode) root.children.get(1)).children.get(2);
    // second starts at depth 1, so its keys 1 and 2 reuse first's nodes before branching at 4.
    root.insert(second, 1, 3);

    assertEquals(1, root.children.size());
    assertSame(middle, ((TrieNode) root.children.get(1)).children.get(2));
    assertNull(middle.value);
    assertSame(first, ((TrieNode) middle.children.get(3)).value);
    assertSame(second, ((TrieNode) middle.children.get(4)).value);
  }
}
