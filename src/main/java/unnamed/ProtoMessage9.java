/*
 * A message type that answers all its generic operations through invokeMethod with an integer
 * code. A single default instance is created and registered when the class loads, then returned
 * directly or used as the template for schemas and builders.
 */
package unnamed;

public final class ProtoMessage9 extends BaseProtoMessage {
   private static final ProtoMessage9 DEFAULT_INSTANCE;
   private int flags_;
   private ProtoHeader header_;
   private ProtoBody body_;

   static {
      ProtoMessage9 instance = new ProtoMessage9();
      DEFAULT_INSTANCE = instance;
      BaseProtoMessage.registerDefaultInstance(ProtoMessage9.class, instance);
   }

   @Override
   public final Object invokeMethod(int method) {
      Object result;
      // Codes are shifted down by one. Code 1 returns byte 1, code 3 returns a schema over the
      // default instance, code 4 a new empty message, code 5 a builder and code 6 the default
      // instance. Code 2 and any other code throw NullPointerException.
      switch (method - 1) {
         case 0:
            result = (byte)1;
            return result;
         case 1:
         default:
            throw null;
         case 2:
            Object[] fields = new Object[]{"", "", ""};
            ProtoMessage9 defaultInstance = DEFAULT_INSTANCE;
            result = new ProtoSchema(defaultInstance, "", fields);
            return result;
         case 3:
            result = new ProtoMessage9();
            return result;
         case 4:
            result = new ProtoBuilder(DEFAULT_INSTANCE);
            return result;
         case 5:
            result = DEFAULT_INSTANCE;
            return result;
      }
   }
}
