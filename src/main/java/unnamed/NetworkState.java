/*
 * Immutable snapshot of three network flags, connected, not roaming and restricted, each fixed at
 * construction.
 */
package unnamed;

public final class NetworkState {
  public final boolean connected;

  public final boolean notRoaming;

  public final boolean restricted;

  public NetworkState(boolean connected, boolean notRoaming, boolean restricted) {
    this.connected = connected;
    this.notRoaming = notRoaming;
    this.restricted = restricted;
  }
}
