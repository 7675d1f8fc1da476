/*
 * A coroutine-context element with a fixed name. Every instance equals every other and hashes to
 * one constant, so any two are interchangeable.
 */
package unnamed;

public final class InvalidationTrackerRefreshName extends AbstractKeyedEntry {
  public static final DeviceFormat KEY = new DeviceFormat(0);

  @Override
  public final boolean equals(Object obj) {
    return this == obj || obj instanceof InvalidationTrackerRefreshName;
  }

  @Override
  public final int hashCode() {
    return 1115242006;
  }

  @Override
  public final String toString() {
    return "CoroutineName(Room Invalidation Tracker Refresh)";
  }

  public InvalidationTrackerRefreshName(ElementKey key) {
    super(key);
  }
}
