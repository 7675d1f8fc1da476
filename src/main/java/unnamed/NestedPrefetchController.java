/*
 * Tracks prefetch progress for a list of states under a parent handler. It keeps one list slot per
 * state, two counters and an active flag.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {

  public final PrefetchHandler parentController;

  public final List states;

  public final List[] prefetchLists;

  public int prefetchedCount;

  public int pendingCount;

  public boolean isActive;

  public NestedPrefetchController(PrefetchHandler parentController, List states) {
    this.parentController = parentController;
    this.states = states;
    this.prefetchLists = new List[states.size()];

    // The array is sized first, so an empty list still gets a zero-length array before Assert.fail
    // is called.
    if (states.isEmpty()) {
      Assert.fail("NestedPrefetchController shouldn't be created with no states");
    }
  }
}
