/*
 * Delivers one boolean change to a PlayerEventListener: type 0 calls onLoadingChanged, and any
 * other type calls onPlayingChanged, both with the stored value.
 */
package unnamed;

public final class BooleanConsumer implements ListenerEvent {

   public final byte type;
   public final boolean value;

   public BooleanConsumer(byte type, boolean value) {
      this.type = type;
      this.value = value;
   }

   @Override
   public final void invoke(Object listener) {
      switch (this.type) {
         case 0:
            ((PlayerEventListener) listener).onLoadingChanged(this.value);
            break;
         default:
            ((PlayerEventListener) listener).onPlayingChanged(this.value);
            break;
      }
   }
}
