/*
 * Holds one final TrashActivity reference given at construction and has no behavior.
 */
package unnamed;

import com.torvino.VidTrim.TrashActivity;

public final class TrashActivityHolder {
  public final TrashActivity activity;

  public TrashActivityHolder(TrashActivity trashActivity) {
    this.activity = trashActivity;
  }
}
