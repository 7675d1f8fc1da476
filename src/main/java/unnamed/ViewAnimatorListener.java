/*
 * Listens to a list item's alpha animation and reports it to the owning ListItemAnimator when it
 * ends. Kind 0, set by the first constructor, belongs to the fade-out set and kind 1, set by the
 * second, to the fade-in set; the constructors differ only in argument order. On end, the listener
 * detaches itself, reports the holder as finished, removes it from the matching set and calls
 * dispatchFinishedIfDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    // 0 restores the view's alpha when the animation ends, 1 when it is cancelled.
    public final byte kind;
    public final ListItemAnimator owner;
    public final ListItemHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    /**
     * Animator before view in the argument list selects kind 0.
     */
    public ViewAnimatorListener(ListItemAnimator owner, ListItemHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        super();
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    /**
     * View before animator selects kind 1.
     */
    public ViewAnimatorListener(ListItemAnimator owner, ListItemHolder holder, View view, ViewPropertyAnimator viewAnimator) {
        super();
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                View animatedView = this.view;
                // A cancelled kind 1 animation leaves the view fully opaque; Android still calls
                // onAnimationEnd afterwards, which does the cleanup.
                animatedView.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ListItemAnimator owner = this.owner;
        switch (this.kind) {
            case 0: {
                ListItemHolder holder = this.holder;
                View animatedView = this.view;
                ViewPropertyAnimator propertyAnimator = this.viewAnimator;
                // The listener is cleared first because a view's ViewPropertyAnimator is reused,
                // so it would otherwise fire on that view's next animation.
                propertyAnimator.setListener(null);
                // Resets the view to full opacity so it is not left transparent for its next use.
                animatedView.setAlpha(1.0f);
                owner.dispatchAnimationFinished(holder);
                // Removal comes after dispatchAnimationFinished and before dispatchFinishedIfDone,
                // so the done check no longer counts this holder.
                owner.fadeOutAnimations.remove(holder);
                owner.dispatchFinishedIfDone();
                break;
            }
            default: {
                ListItemHolder holder = this.holder;
                ViewPropertyAnimator propertyAnimator = this.viewAnimator;
                propertyAnimator.setListener(null);
                owner.dispatchAnimationFinished(holder);
                owner.fadeInAnimations.remove(holder);
                owner.dispatchFinishedIfDone();
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ListItemAnimator owner = this.owner;
        switch (this.kind) {
            case 0:
                owner.getClass();
                break;
            default:
                owner.getClass();
        }

    }
}
