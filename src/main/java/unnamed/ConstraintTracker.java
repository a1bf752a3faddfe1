package unnamed;

/**
 * Source of the state that a ConstraintController checks; the caller hands it in.
 */
public interface ConstraintTracker {
}
