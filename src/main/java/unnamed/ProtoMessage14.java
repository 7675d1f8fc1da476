/*
 * Message class in the protobuf-lite pattern, with three int fields and one shared default
 * instance that is registered with BaseProtoMessage when the class loads. dispatch() answers
 * method codes 1, 3, 4, 5 and 6 with a byte, the schema info, a new instance, a builder and the
 * default instance.
 */
package unnamed;

public final class ProtoMessage14 extends BaseProtoMessage {
   private static final ProtoMessage14 zzb = new ProtoMessage14();
   private int zzd;
   private int zze;
   private int zzf;

   @Override
   public final Object dispatch(int method) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return new ProtoSchemaInfo(zzb, "", new Object[]{"", "", PreviewBuilder.ENUM_VERIFIER, "", ProtoEnums.ENUM_VERIFIER});
      case 3:
         return new ProtoMessage14();
      case 4:
         return new MessageBuilder(zzb);
      case 5:
         return zzb;
      default:
         throw null;
      }
   }

   public ProtoMessage14() {
   }

   static {
      BaseProtoMessage.registerDefaultInstance(ProtoMessage14.class, zzb);
   }
}
