/*
 * Holds an index, a duration and a progress value, and maps progress through an optional
 * Interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class ProgressInterpolator
{
  public final int index;
  public final short duration;
  public final Interpolator interpolator;
  public float progress;

  public ProgressInterpolator(int timestamp, Interpolator interpolator, long delay) {
    this.index = timestamp;
    this.interpolator = interpolator;
    // The delay is narrowed to a short, so values outside -32768..32767 wrap around; for example,
    // 40000 becomes -25536.
    this.duration = (short)(int)delay;
  }

  public long getDuration() {
    return this.duration;
  }

  public float getInterpolatedProgress() {
    float progress = this.progress;
    TimeInterpolator timeInterpolator = this.interpolator;
    // Without an interpolator, the raw progress is returned unchanged.
    return (timeInterpolator != null) ? timeInterpolator.getInterpolation(progress) : progress;
  }

  public int getIndex() {
    return this.index;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }
}
