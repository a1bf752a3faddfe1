/*
 * Constraint controller for work that needs a non-roaming network. It applies only to specs whose
 * required network type is NOT_ROAMING. It judges each tracked NetworkState by connectivity,
 * roaming and restriction.
 */
package unnamed;

import java.util.Objects;

public final class NetworkNotRoamingController extends ConstraintController {
  static {
    Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
  }

  public final int capabilityId;

  public NetworkNotRoamingController(ConstraintTracker tracker) {
    super(tracker);
    Objects.requireNonNull(tracker);

    capabilityId = 7;
  }

  @Override
  public final boolean isConditionMet(WorkSpec spec) {
    return spec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
  }

  @Override
  public final int getCapabilityId() {
    return capabilityId;
  }

  @Override
  public final boolean isConstraintMet(Object state) {
    NetworkState networkState = (NetworkState) state;
    // The result is false only for a connected, non-roaming, unrestricted network. A disconnected,
    // roaming or restricted state gives true.
    return !networkState.connected || !networkState.notRoaming || networkState.restricted;
  }
}
