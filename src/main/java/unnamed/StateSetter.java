/*
 * One ValueMapper whose behavior is chosen by kind, which is fixed at construction, and which acts
 * on a single Lazy state. Most kinds cast the input and store it with setValue, some store a value
 * derived from it, and others treat the state's value as a ValueMapper or Action2 and forward to
 * it. Every kind returns Unit.INSTANCE except kind 4, which returns a new Wrapper of kind 5, and
 * kind 14, which returns the forwarded result as a Float. An input of the wrong type for the kind
 * ends in a ClassCastException.
 */
package unnamed;

import java.util.List;

public final class StateSetter implements ValueMapper {
   public final Lazy state;
   public final byte kind;

   public StateSetter(Lazy state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object transform(Object input) {
      byte currentKind = this.kind;
      Unit unit = Unit.INSTANCE;
      Lazy target;
      switch (currentKind) {
         case 0:
            // Kinds 0, 1, 11 and 21 all store the input as a Renderer.
            this.state.setValue((Renderer) input);
            return unit;
         case 1:
            this.state.setValue((Renderer) input);
            return unit;
         case 2:
            ChoicePair pair = (ChoicePair) input;
            target = this.state;
            // Stores second when flag is set, otherwise first.
            target.setValue(pair.flag ? pair.second : pair.first);
            return unit;
         case 3:
            List list = (List) input;
            Lazy listState = this.state;
             // This is the only kind that tolerates a null state; it skips the write.
             if (listState != null) {
                listState.setValue(list);
             }

            return unit;
         case 4:
            ((Context2) input).getClass();
            // The input is only null-checked; the result wraps the same state with kind 5, so that
            // wrapper reads a Renderer into a DurationHolder.
            return new Wrapper(this.state, (byte)5);
         case 5:
            Renderer renderer = (Renderer) input;
            renderer.getClass();
            // A null renderer throws NullPointerException; 0 is the fallback passed to readLongOr.
            long position = renderer.readLongOr(0L);
            this.state.setValue(new DurationHolder(position));
            return unit;
         case 6:
            Float amount = (Float) input;
            amount.getClass();
            target = this.state;
            ((ValueMapper) target.getValue()).transform(amount);
            return unit;
         case 7: {
            List items = TimelineComposables.function;
            Action2 action = (Action2) this.state.getValue();
             if (action != null) {
                // The result of getNowMillis is unused; a null action is skipped, unlike in kinds
                // 17 to 20.
                action.getNowMillis();
             }

            return unit;
         }
         case 8:
            String text = (String) input;
            text.getClass();
            this.state.setValue(text);
            return unit;
         case 9: {
            Box box = (Box) input;
            List items = BoxDefaults.items;
            this.state.setValue(box);
            return unit;
         }
         case 10: {
            List items = BoxDefaults.items;
            this.state.setValue(Boolean.TRUE);
            return unit;
         }
         case 11:
            this.state.setValue((Renderer) input);
            return unit;
         case 12:
            Float fraction = (Float) input;
            fraction.getClass();
            Lazy fractionState = this.state;
            fractionState.setValue(fraction);
            return unit;
         case 13:
            String label = (String) input;
            label.getClass();
            this.state.setValue(label);
            return unit;
         case 14:
            Float value = (Float) input;
            value.getClass();
            // Only this kind returns the forwarded mapper's result, unboxed through Number and
            // boxed again as a Float.
            return Float.valueOf(((Number)((ValueMapper)this.state.getValue()).transform(value)).floatValue());
         case 15:
            DurationHolder offset = (DurationHolder) input;
            ((ValueMapper)this.state.getValue()).transform(Float.intBitsToFloat((int)(offset.value >> 32)));
            return unit;
         case 16:
            DurationHolder duration = (DurationHolder) input;
            ((ValueMapper)this.state.getValue()).transform(duration);
            return unit;
         case 17: {
            PointerConfig config = PointerDefaults.config;
            ((Action2) this.state.getValue()).getNowMillis();
            return unit;
         }
         case 18: {
            PointerConfig config = PointerDefaults.config;
            ((Action2) this.state.getValue()).getNowMillis();
            return unit;
         }
         case 19: {
            PointerConfig config = PointerDefaults.config;
            ((Action2) this.state.getValue()).getNowMillis();
            return unit;
         }
         case 20: {
            PointerConfig config = PointerDefaults.config;
            ((Action2) this.state.getValue()).getNowMillis();
            return unit;
         }
         case 21:
            this.state.setValue((Renderer) input);
            return unit;
         default:
            // Any kind outside 0 to 21 reads a long with default 0 and stores it as a
            // DurationHolder, like kind 5 but through readLongOrDefault.
            long rootPosition = ((Renderer) input).readLongOrDefault(0L);
            this.state.setValue(new DurationHolder(rootPosition));
            return unit;
      }
   }

}
