/*
 * Adapts an Android WindowInsetsAnimation to xb6: the constructor gives xb6 zeros and null, and
 * every override forwards to the wrapped animation for duration, interpolated fraction, type mask
 * and setting the fraction.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationWrapper extends xb6 {
    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationWrapper(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final long a() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float b() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int c() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void d(float fraction) {
        this.animation.setFraction(fraction);
    }
}
