/*
 * Carries one float, passed to onValueChanged of each listener it is invoked with.
 */
package unnamed;

public final class FloatSetter implements ListenerEvent {
   public final float value;

   public FloatSetter(float value) {
      this.value = value;
   }

   @Override
   public final void invoke(Object listener) {
      float newValue = this.value;
      ((PlayerEventListener)listener).onValueChanged(newValue);
   }
}
