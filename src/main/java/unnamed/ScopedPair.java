/*
 * Immutable holder that pairs a TaskScheduler with a StagedQueue, both set once.
 */
package unnamed;

public final class ScopedPair {
  public final TaskScheduler primary;
  public final StagedQueue secondary;

  public ScopedPair(TaskScheduler primary, StagedQueue secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }
}
