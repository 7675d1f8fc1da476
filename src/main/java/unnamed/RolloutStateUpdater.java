/*
 * Converts each rollout item in state.a to an hy record, then, under a lock on controller.I,
 * passes the list to c. Only when c returns true does it read a list back with a() and submit a
 * bs2 job through controller.F.F. A debug log can follow every call.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RolloutStateUpdater {

  public final a72 controller;

  public RolloutStateUpdater(a72 controller) {
    this.controller = controller;
  }

  public final void updateRollouts(iy state) {
    Iterable rollouts = state.a;
    ArrayList assignments = new ArrayList(mk0.j0(rollouts, 10));
    for (v65 item : (Iterable<v65>) rollouts) {
      gy rolloutAssignment = (gy) item;
      String rolloutId = rolloutAssignment.b;
      String parameterName = rolloutAssignment.d;
      String parameterValueId = rolloutAssignment.e;
      String variantId = rolloutAssignment.c;
      long templateVersion = rolloutAssignment.f;
      gr9 encoder = w65.a;
      // Parameter values are capped at 256 characters.
      String cappedParameterValueId =
          parameterValueId.length() > 256 ? parameterValueId.substring(0, 256) : parameterValueId;
      // A 300-character value id reaches hy as its first 256 characters; ids of 256 or fewer pass
      // unchanged.
      hy rolloutAssignmentCompat =
          new hy(rolloutId, parameterName, cappedParameterValueId, variantId, templateVersion);
      assignments.add(rolloutAssignmentCompat);
    }
    // Holding the lock across c and a stops other code synchronized on the same object from
    // changing it between the two calls.
    synchronized (((x65) controller.I)) {
      if (((x65) controller.I).c(assignments)) {
        List proto =
            ((x65) controller.I).a();
        ((w01) ((kj9) controller.F).F)
            .a(
                new bs2(
                    controller,
                    proto,
                    (byte) 23));
      }
    }
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
    }
  }
}
