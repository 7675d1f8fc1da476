/*
 * Calls setFrameContentVelocity, ignoring LinkageError such as NoSuchMethodError.
 */
package unnamed;

import android.view.View;

public abstract class ViewVelocityHelper {
  public static void setFrameVelocitySafely(View view, float velocity) {
    try {
      view.setFrameContentVelocity(velocity);
    } catch (LinkageError ignored) {
      // Platforms without the method skip the velocity hint.
    }
  }
}
