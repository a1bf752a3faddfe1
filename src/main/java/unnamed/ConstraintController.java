package unnamed;

/**
 * Decides for one kind of constraint whether work applies to it and whether the tracked state
 * meets it.
 */
public abstract class ConstraintController {
  public final ConstraintTracker tracker;

  public ConstraintController(ConstraintTracker tracker) {
    this.tracker = tracker;
  }

  public abstract boolean isConditionMet(WorkSpec spec);

  public abstract int getCapabilityId();

  public abstract boolean isConstraintMet(Object state);
}
