/*
 * Defines a message type with int width and height fields on top of DelegateHost. A static default
 * instance is registered at class load and acts as the prototype for parsing and for builders. The
 * framework calls dynamicMethod with a selector to get schema info, fresh instances or builders.
 */
package unnamed;

public final class ProtoMessage8 extends DelegateHost {
   private static final ProtoMessage8 DEFAULT_INSTANCE = new ProtoMessage8();
   private int width;
   private int height;

   static {
      // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual order,
      // so the registered instance is never null.
      DelegateHost.registerDefaultInstance(ProtoMessage8.class, DEFAULT_INSTANCE);
   }

   public static ProtoMessage8 parseFrom(ProtoInput input, ExtensionSource extensionRegistry) {
      return (ProtoMessage8)parsePartial(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ProtoBuilder newBuilder() {
      return (ProtoBuilder)DEFAULT_INSTANCE.newBuilderInstance();
   }

   public final int getHeight() {
      return this.height;
   }

   public final void setWidth(int value) {
      this.width = value;
   }

   // 2: schema info, 3: new instance, 4: new builder
   @Override
   public final Object dynamicMethod(int method, DelegateHost instance) {
      // The raw selector is mapped through Ordinals.toIndex before matching, and any index other
      // than 2, 3 or 4 yields null.
      switch (Ordinals.toIndex(method)) {
         case 2: {
            Object[] objects = new Object[]{"", ""};
            ProtoMessage8 defaultInstance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objects);
         }
         case 3: {
            // Each call returns a separate empty message, not the shared default.
            ProtoMessage8 message = new ProtoMessage8();
            return message;
         }
         case 4: {
            ProtoBuilder builder = new ProtoBuilder(DEFAULT_INSTANCE);
            return builder;
         }
         default: {
            return null;
         }
      }
   }

   public final int getWidth() {
      return this.width;
   }
}
