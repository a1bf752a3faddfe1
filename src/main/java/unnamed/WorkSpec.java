/*
 * Describes a unit of work through the Constraints it must meet.
 */
package unnamed;

public final class WorkSpec {
  public final Constraints constraints;

  public WorkSpec(Constraints constraints) {
    this.constraints = constraints;
  }
}
