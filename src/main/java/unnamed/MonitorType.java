/*
 * Lists three monitor kinds, whose ordinals follow declaration order.
 */
package unnamed;

public enum MonitorType {
  CRASHLYTICS,

  PERFORMANCE,

  MATT_SAYS_HI
}
