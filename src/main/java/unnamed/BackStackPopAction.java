package unnamed;

import java.util.ArrayList;

/** Executes a pending back stack pop on the provided records. */
public final class BackStackPopAction implements PendingAction {
  public final androidx.fragment.app.d fragmentManager;
  public final int stateId;

  public BackStackPopAction(androidx.fragment.app.d fragmentManager, int stateId) {
    this.fragmentManager = fragmentManager;
    this.stateId = stateId;
  }

  @Override
  public final boolean execute(ArrayList records, ArrayList isRecordPop) {
    androidx.fragment.app.b top = fragmentManager.x;
    // With a negative id, the nested manager gets the first chance to pop.
    if (top != null && stateId < 0) {
      if (top.h().Q(-1, 0)) {
        return false;
      }
    }
    return fragmentManager.R(records, isRecordPop, stateId, 1);
  }
}
