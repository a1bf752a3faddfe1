/*
 * Trie keyed by int path segments. insert walks value's keys from start to end, creating child
 * nodes as needed, and stores value at the node reached by the last key.
 */
package unnamed;

import android.util.SparseArray;

public final class TrieNode {
  public ValueKeyPath value;
  public final SparseArray children;

  public TrieNode(int capacity) {
    children = new SparseArray(capacity);
  }

  public final void insert(ValueKeyPath value, int start, int end) {
    int key = value.keyAt(start);
    TrieNode node = (TrieNode) children.get(key);
    if (node == null) {
      node = new TrieNode(1);
      children.put(key, node);
    }
    // end is inclusive. Keys [4, 7] with start 0 and end 1 create child 4, then child 7 under it,
    // and child 7 receives value.
    if (end > start) {
      node.insert(value, start + 1, end);
    } else {
      node.value = value;
    }
  }
}
