/*
 * Gives a shared instance of kind 18 whose text form is always Idle().
 */
package unnamed;

public final class IdleState extends ResultHolder3 {
   public static final IdleState IDLE = new IdleState((byte)18);

   @Override
   public final String toString() {
      return "Idle()";
   }

   public IdleState(byte kind) {
      super(kind);
   }
}
