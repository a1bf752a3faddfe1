/*
 * Tests that NetworkNotRoamingController applies only to work requiring NOT_ROAMING and reports
 * its constraint met when the network is disconnected, roaming or restricted.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class NetworkNotRoamingControllerTest {
  private final NetworkNotRoamingController controller = new NetworkNotRoamingController(new ConstraintTracker() {});

  @Test
  public void appliesOnlyToNotRoamingWork() {
    assertTrue(controller.isConditionMet(new WorkSpec(new Constraints(NetworkType.NOT_ROAMING))));
    assertFalse(controller.isConditionMet(new WorkSpec(new Constraints(NetworkType.NOT_REQUIRED))));
    // Pins the capability id the controller reports.
    assertEquals(7, controller.getCapabilityId());
  }

  @Test
  public void metWhenDisconnectedRoamingOrRestricted() {
    // Only connected, not roaming and unrestricted gives false.
    assertFalse(controller.isConstraintMet(new NetworkState(true, true, false)));
    assertTrue(controller.isConstraintMet(new NetworkState(false, true, false)));
    assertTrue(controller.isConstraintMet(new NetworkState(true, false, false)));
    assertTrue(controller.isConstraintMet(new NetworkState(true, true, true)));
  }
}
