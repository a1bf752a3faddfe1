/*
 * The network conditions that Constraints can require of work.
 */
package unnamed;

public enum NetworkType {
  NOT_REQUIRED,
  NOT_ROAMING
}
