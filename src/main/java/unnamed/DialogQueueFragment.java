/*
 * Holds a list of pending dialogs and a paused flag for a retained fragment. r sets up retention
 * and starts with an empty list. x and t, logged as pause and destroy, set isPaused. y, logged as
 * resume, clears the flag and shows every pending dialog.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class DialogQueueFragment extends androidx.fragment.app.b {
  private static final String TAG = "VidTrim.FragmentState";

  public ArrayList<QueuedDialog> pendingDialogs;
  public boolean isPaused;

  @Override
  public final void r(Bundle savedInstanceState) {
    super.r(savedInstanceState);
    FragmentPolicy defaultPolicy = FragmentPolicyChecks.defaultPolicy;
    // Retain this instance across configuration changes.
    FragmentPolicyChecks.report(new RetainInstanceViolation(this, "Attempting to set retain instance for fragment " + this));
    FragmentPolicyChecks.policyFor(this).getClass();
    a0 = true;
    androidx.fragment.app.d manager = R;
    if (manager != null) {
      manager.M.e(this);
    } else {
      b0 = true;
    }

    isPaused = false;
    pendingDialogs = new ArrayList<>();
  }

  @Override
  public final void y() {
    d0 = true;

    isPaused = false;
    Log.d(TAG, "onResume");

    Log.v(TAG, "Trying to show dialogs: " + pendingDialogs.size());
    // Removing from the head shows dialogs first-in first-out, and each one leaves the list before
    // it is shown, so the list ends empty.
    while (!pendingDialogs.isEmpty()) {
      QueuedDialog dialog = pendingDialogs.remove(0);
      dialog.show(j(), null);
    }
  }

  @Override
  public final void x() {
    d0 = true;

    isPaused = true;
    Log.d(TAG, "onPause");
  }

  @Override
  public final void t() {
    d0 = true;

    isPaused = true;
    Log.d(TAG, "onDestroy");
  }
}
