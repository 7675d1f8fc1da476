/*
 * Evaluates a boolean check on a LoaderState picked by kind: kind 0 reports whether the owner is
 * loading, and any other kind reports whether it is still busy.
 */
package unnamed;

public final class CancelCheckImpl implements CancelCheck {
   public final byte kind;
   public final LoaderState owner;

   public CancelCheckImpl(LoaderState owner, byte kind) {
      this.kind = (byte)kind;
      this.owner = owner;
   }

   @Override
   public final Object evaluate() {
      LoaderState state;
      switch(this.kind) {
         case 0:
            state = this.owner;
            return state.isLoading();
         default:
            state = this.owner;
            // True unless i13.i holds for the current and target values, or when the transition
            // start time is not Long.MIN_VALUE, or when the running flag is set.
            return !i13.i(((MutableStateImpl)state.currentValue).getValue(), state.targetValue()) || state.transition.startTime() != Long.MIN_VALUE || ((Boolean)((MutableStateImpl)state.isRunning).getValue()).booleanValue();
      }
   }
}
