/*
 * One ValueMapper whose kind, fixed at construction, decides what to do with the input and the
 * mutable target object, which each kind casts to a different type. The kinds cover drawing,
 * cancellation, resuming or failing continuations, toggling, copying on a key event, converting a
 * clamped Lab color into the target's color space, and, by default, picking a lane boundary for a
 * transition. Most kinds return Unit.INSTANCE; kind 5 returns a Boolean, and kind 2 and the
 * default return a PackedRectangle or null.
 */
package unnamed;

import android.view.KeyEvent;

public final class SwitchFunction implements ValueMapper {
   public final byte kind;
   public Object target;

   public SwitchFunction(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object transform(Object input) {
       PackedRectangle result = null;
       byte currentKind = this.kind;
       Unit unit = Unit.INSTANCE;
       boolean handled = false;
       switch (currentKind) {
         case 0:
            DrawScope2.drawItem((DrawScope2) input, (DrawItem) this.target, 0, 0);
            return unit;
         case 1:
            ((Cancellable) this.target).cancel();
            return unit;
         case 2:
            Rect2 color = (Rect2) input;
            // Clamp each component to its valid range before building the color
            float lightness = color.lightness;
            // Example: a lightness of 1.2 becomes 1.0 and a componentA of -0.7 becomes -0.5;
            // values inside the range pass through unchanged.
            if (lightness < 0.0F) {
               lightness = 0.0F;
            }
            if (lightness > 1.0F) {
               lightness = 1.0F;
            }
            float componentA = color.componentA;
            if (componentA < -0.5F) {
               componentA = -0.5F;
            }
            if (componentA > 0.5F) {
               componentA = 0.5F;
            }
            float componentB = color.componentB;
            if (componentB < -0.5F) {
               componentB = -0.5F;
            }
            if (componentB > 0.5F) {
               componentB = 0.5F;
            }
            float alpha = color.alpha;
            if (alpha < 0.0F) {
               alpha = 0.0F;
            }
            if (alpha > 1.0F) {
               alpha = 1.0F;
            }
            // The color is built with ColorConverter.LAB, then converted to the target color space
            // and packed into a long.
            long packed = PackedRectangle.convert(ContextUtils.makeColor(lightness, componentA, componentB, alpha, ColorConverter.LAB), (TargetColorSpace) this.target);
             return new PackedRectangle(packed);
         case 3:
            ((CancellableContinuation) this.target).resume(unit);
            return unit;
         case 4:
            // Unboxing throws NullPointerException on null input; a null target, as the
            // no-argument constructor leaves it, makes this kind store nothing.
            boolean enabled = (Boolean) input;
            ToggleState toggleState = (ToggleState) (this.target);
             if (toggleState != null) {
                 toggleState.enabled = enabled;
             }
            return unit;
         case 5:
            KeyEvent keyEvent = ((KeyEventWrapper) input).event;
            CopyHandler copyHandler = (CopyHandler) (this.target);
             // Returns Boolean true only when the key maps to COPY and copy was called, and false
             // otherwise.
             if (CompositionLocalUtil.KEY_MAPPER.mapKey(keyEvent) == KeyAction.COPY) {
                copyHandler.copy();
                handled = true;
             }

             return handled;
         case 6:
            Throwable error = (Throwable) input;
            SourceHolder holder = (SourceHolder) target;
            CancellableContinuation continuation = holder.pending;
             if (continuation != null) {
                 continuation.resumeWithException(error);
             }

            // pending is cleared even when it was already null, so a later call finds nothing to
            // resume.
            holder.pending = null;
            return unit;
         case 7:
            float[] values = ((FloatArrayHolder) input).values;
            Renderer renderer = (Renderer) this.target;
            // Floats are applied only while the renderer reports ready; otherwise they are
            // dropped.
            if (renderer.isReady()) {
                OwnerLookup.ownerOf(renderer).applyFloats(renderer, values);
            }

            return unit;
         case 8:
            Component component = (Component) input;
            component.getClass();
            // The target is the string passed to ActionUtils.dispatch for the component.
            ActionUtils.dispatch(component, (String) this.target);
            return unit;
         default:
             Transition transition = (Transition) input;
             LaneSet laneSet = (LaneSet) this.target;
             long position = 0L;
             // Ordinal 0 takes lane A's start; ordinal 1 takes lane A's end, or else lane B's
             // start; ordinal 2 takes lane B's end. A missing range leaves 0. Example: ordinal 1
             // with no A range and a B range starting at 400 gives 400.
             switch (transition.ordinal()) {
                 case 0: {
                     LaneRange range = laneSet.laneA.layout.range;
                     if (range != null) {
                         position = range.start;
                     }
                     break;
                 }
                 case 1: {
                     LaneRange range = laneSet.laneA.layout.range;
                     if (range != null) {
                         position = range.end;
                     } else {
                         LaneRange otherRange = laneSet.laneB.layout.range;
                         if (otherRange != null) {
                             position = otherRange.start;
                         }
                     }
                     break;
                 }
                 case 2: {
                     LaneRange range = laneSet.laneB.layout.range;
                     if (range != null) {
                         position = range.end;
                     }
                     break;
                 }
                 default:
                     // Any other ordinal is reported and yields null instead of a PackedRectangle.
                     Logger2.report();
                     return result;
             }

            result = new PackedRectangle(position);
            return result;
      }
   }

   public SwitchFunction() {
      // Sets kind 4 with a null target, so transform stores nothing until target is assigned.
      this.kind = 4;
   }
}
