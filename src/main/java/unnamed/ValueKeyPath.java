package unnamed;

/**
 * A value stored in a TrieNode under one key for each depth.
 */
public class ValueKeyPath {
  public final int[] keys;

  public ValueKeyPath(int... keys) {
    this.keys = keys;
  }

  public int keyAt(int depth) {
    return keys[depth];
  }
}
