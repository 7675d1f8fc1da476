/*
 * Fling constants: the platform scroll friction, read once at class load, and a decay ratio with
 * its value minus one precomputed.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollConstants {
   public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
   public static final double LOG_DECAY_RATIO = 2.3582018154259448;
   public static final double LOG_DECAY_RATIO_MINUS_ONE = LOG_DECAY_RATIO - 1.0D;
}
