/*
 * Enumerates four scheduling states an item can be in.
 */
package unnamed;

public enum ScheduleState {
  IGNORED,
  SCHEDULED,
  DEFERRED,
  IMMINENT,
}
