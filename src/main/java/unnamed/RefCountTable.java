/*
 * Lock-guarded table of reference counts indexed by id. incrementAll and decrementAll report
 * whether any id crossed between zero and one, and set dirty when one did. Each id must lie
 * between 0 and size minus 1, or the array access throws. flags has the same length as counts but
 * is not touched by these two methods.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountTable {
  public boolean dirty;

  public final long[] counts;

  public final boolean[] flags;
  public final ReentrantLock lock = new ReentrantLock();

  public RefCountTable(int size) {
    counts = new long[size];
    flags = new boolean[size];
  }

  // Returns true when any id goes from zero to one reference
  public final boolean incrementAll(int[] ids) {
    Objects.requireNonNull(ids);
    ReentrantLock tableLock = lock;
    // The lock is held for the whole batch, so the caller gets one combined answer for all ids.
    tableLock.lock();

    boolean changed;
    try {
      changed = false;
      int length = ids.length;
      int i = 0;
      while (i < length) {
        int id = ids[i];
        // The post-increment compares the old count. On a fresh table, ids {3, 3} leave count 2
        // and report true once, at the first step.
        if (counts[id]++ == 0L) {
          changed = true;
          dirty = true;
        }
        ++i;
      }
      return changed;
    } finally {
      tableLock.unlock();
    }
  }

  // Returns true when any id drops from one reference to zero
  public final boolean decrementAll(int[] ids) {
    Objects.requireNonNull(ids);
    ReentrantLock tableLock = lock;
    tableLock.lock();

    boolean changed;
    try {
      changed = false;
      int length = ids.length;
      for (int i = 0; i < length; ++i) {
        int id = ids[i];
        // If an id is listed twice and its count is 2, it reaches 0 and reports true at the second
        // step. Neither method resets dirty.
        if (counts[id]-- == 1L) {
          changed = true;
          dirty = true;
        }
      }
      return changed;
    } finally {
      tableLock.unlock();
    }
  }
}
