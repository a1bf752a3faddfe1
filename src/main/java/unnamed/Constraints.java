/*
 * Holds the network type that work requires; a WorkSpec carries one.
 */
package unnamed;

public final class Constraints {
  public final NetworkType requiredNetworkType;

  public Constraints(NetworkType requiredNetworkType) {
    this.requiredNetworkType = requiredNetworkType;
  }
}
