/*
 * Captures three values, an owner and flag bits so that a content function can be called later.
 * Each constructor fixes or takes a kind byte. combine switches on that byte to cast the captured
 * values back to the types its target expects, calls the target with the composer passed in as
 * input, and returns the shared jy5.a result. Kind 0 targets action content, kind 1 entry content,
 * kind 2 the owner's own i method, and any other kind a remembered-state host.
 */
package unnamed;

public final class DeferredCall implements BinaryFunction {
   /**
    * The stored types depend on kind, and combine casts them as its matching case needs.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Function2Like owner;
   /**
    * Passed on as the flags of the call, with bit 1 set in every case.
    */
   public final int flags;
   public final byte kind;

   public DeferredCall(Object first, Object second, Object third, Function2Like owner, int flags, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.owner = owner;
      this.flags = flags;
   }

   /**
    * Kind 1 stores the MutableStateHolder as third and the Modifier2 as second, and case 1 reads
    * them back in that order.
    */
   public DeferredCall(EntryModel first, MutableStateHolder third, Modifier2 second, ik0 owner, int flags) {
      this.kind = 1;
      this.first = first;
      this.third = third;
      this.second = second;
      this.owner = owner;
      this.flags = flags;
   }

   /**
    * Kind 2 keeps the captured values untyped, since case 2 passes them straight to the owner's i
    * method.
    */
   public DeferredCall(ik0 owner, Object first, Object second, Object third, int flags) {
      this.kind = 2;
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   @Override
   public final Object combine(Object input, Object changed) {
      byte kindValue = this.kind;
      Object captured3 = this.third;
      Object captured2 = this.second;
      Object captured1 = this.first;
      jy5 result = jy5.a;
      int flagBits = this.flags;
      Function2Like receiver = this.owner;

      switch (kindValue) {
         case 0 -> {
            Action2 first = (Action2) captured1;
            Modifier2 second = (Modifier2) captured2;
            u81 third = (u81) captured3;
            ik0 owner = (ik0) receiver;
            r62 composer = (r62) input;
            ((Integer) changed).getClass();
            ActionLayouts.actionContent(first, second, third, owner, composer, FlagUtils.normalize(flagBits | 1));
            return result;
         }
         case 1 -> {
            EntryModel first = (EntryModel) captured1;
            MutableStateHolder second = (MutableStateHolder) captured3;
            Modifier2 third = (Modifier2) captured2;
            ik0 owner = (ik0) receiver;
            r62 composer = (r62) input;
            ((Integer) changed).getClass();
            EntryFactory.entryContent(first, second, third, owner, composer, FlagUtils.normalize(flagBits | 1));
            return result;
         }
         case 2 -> {
            ik0 composer = (ik0) receiver;
            r62 owner = (r62) input;
            ((Integer) changed).getClass();
            // Unlike the other cases, this one normalizes the flags first and then sets bit 1.
            int flags = FlagUtils.normalize(flagBits) | 1;
            composer.i(captured1, captured2, captured3, owner, flags);
            return result;
         }
         // Covers kind 3 and any other kind value.
         default -> {
            Boolean first = (Boolean) captured1;
            ToggleAction second = (ToggleAction) captured2;
            kx2 third = (kx2) captured3;
            Transform owner = (Transform) receiver;
            r62 composer = (r62) input;
            ((Integer) changed).getClass();
            MediaUtils.RememberedStateHost(first, second, third, owner, composer, FlagUtils.normalize(flagBits | 1));
            return result;
         }
      }
   }
}
