/*
 * Serializes Long values: decode reads a long from the decoder, and encode writes the value as a
 * long, with one shared instance and a primitive descriptor.
 */
package unnamed;

public final class LongSerializer implements ValueSerializer {
   public static final LongSerializer INSTANCE = new LongSerializer();
   public static final PrimitiveTypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Long", ShareAction2.REMOVE_ACTION);

   @Override
   public final Object decode(ValueDecoder decoder) {
      return decoder.decodeLong();
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void encode(ValueEncoder encoder, Object value) {
      // Any Number is accepted and narrowed through longValue, so a Double of 2.9 is written as 2.
      encoder.encodeLong(((Number)value).longValue());
   }
}
