package unnamed;

public abstract class FutureBase {
  public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

  /**
   * Writes the fields of waiter nodes.
   */
  public static final class AtomicHelper {
    public void putThread(ThreadNode node, Thread thread) {
      node.owner = thread;
    }
  }
}
