/*
 * Node in a singly linked list of threads. The no-argument constructor records the calling thread
 * through FutureBase's atomic helper, while EMPTY records none.
 */
package unnamed;

public final class ThreadNode {
  public static final ThreadNode EMPTY = new ThreadNode(0);
  public volatile Thread owner;
  public volatile ThreadNode next;

  public ThreadNode() {
    FutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
  }

  // Sentinel node that records no thread
  public ThreadNode(int unused) {
  }
}
