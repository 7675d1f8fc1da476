/*
 * Listener for one item's slide animation in a list item animator. Cancel returns to 0 only the
 * translation axes that had a nonzero slide distance. End detaches the listener, reports the item
 * finished, removes it from the running animations and then calls finishIfDone. Start only
 * null-checks the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener2 extends AnimatorListenerAdapter {
    public final ListItemAnimator adapter;
    public final ItemHolder item;
    public final int slideX;
    public final View view;
    public final int slideY;
    public final ViewPropertyAnimator swipeAnimation;

    public ViewAnimatorListener2(ListItemAnimator listItemAnimator, ItemHolder itemHolder, int i, View view, int i2, ViewPropertyAnimator viewPropertyAnimator) {
        this.adapter = listItemAnimator;
        this.item = itemHolder;
        this.slideX = i;
        this.view = view;
        this.slideY = i2;
        this.swipeAnimation = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (this.slideX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.slideY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clearing the listener first means a later animation started on the same
        // ViewPropertyAnimator does not reach this listener again.
        this.swipeAnimation.setListener(null);
        this.adapter.dispatchFinished(this.item);
        this.adapter.runningAnimations.remove(this.item);
        this.adapter.finishIfDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.adapter.getClass();
    }
}
