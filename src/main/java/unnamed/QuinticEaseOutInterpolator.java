/*
 * Quintic ease-out curve computing (t-1)^5+1, mapping 0 to 0 and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
   public float getInterpolation(float t) {
        t-=1;
        return t*t*t*t*t+1;
    }
}
