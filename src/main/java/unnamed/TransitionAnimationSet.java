/*
 * Wraps an animation so that ending the view's transition on the container waits until the
 * animation has finished and frames stop being drawn. The constructor posts run to the container.
 * Each getTransformation call sets needsRedraw, and when the inner animation ends it sets finished
 * and registers run as a pre-draw callback. run reposts itself while frames keep arriving, and
 * otherwise ends the transition and sets transitionEnded.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class TransitionAnimationSet extends AnimationSet implements Runnable {
   public boolean finished;
   public boolean transitionEnded;
   public boolean needsRedraw;
   public final ViewGroup container;
   public final View animatedView;

   public TransitionAnimationSet(Animation animation, ViewGroup group, View view) {
      // false means the added animation keeps its own interpolator instead of sharing the set's.
      super(false);
      this.needsRedraw = true;
      this.container = group;
      this.animatedView = view;
      this.addAnimation(animation);
      group.post((Runnable)this);
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
      this.needsRedraw = true;
      if (this.finished) {
         boolean ended = this.transitionEnded;
         // After finishing, the set reports that more frames follow until run has ended the
         // transition, so the final frame stays applied.
         return !ended;
      } else {
         if (!super.getTransformation(currentTime, transformation, scale)) {
            this.finished = true;
            PreDrawCallback.add(this.container, (Runnable)this);
         }

         // true is returned even on the frame where the inner animation ends, because run still
         // has to end the transition.
         return true;
      }
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation transformation) {
      this.needsRedraw = true;
      if (this.finished) {
         boolean ended = this.transitionEnded;
         return !ended;
      } else {
         if (!super.getTransformation(currentTime, transformation)) {
            this.finished = true;
            PreDrawCallback.add(this.container, (Runnable)this);
         }

         return true;
      }
   }

   @Override
   public final void run() {
      // needsRedraw is cleared at each repost. If no getTransformation call sets it again before
      // the next run, no frame was drawn in between, and the transition ends even if finished is
      // false.
      if (!this.finished && this.needsRedraw) {
         this.needsRedraw = false;
         this.container.post((Runnable)this);
      } else {
         this.container.endViewTransition(this.animatedView);
         this.transitionEnded = true;
      }
   }
}
