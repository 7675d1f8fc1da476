/*
 * Returns a component chosen by variant. Variant 0 treats instance as a Class and builds a new
 * object through its public no-argument constructor on each get call. Variants 1 to 4, and any
 * other value, return the stored instance cast to the matching component type.
 */
package unnamed;

public final class InstanceProvider implements InstanceSupplier {
   public final byte variant;
   public final Object instance;

   public InstanceProvider(Object instance, byte variant) {
      this.variant = variant;
      this.instance = instance;
   }

   @Override
   public final Object get() {
      byte variant = this.variant;
      Object value = this.instance;
      switch (variant) {
         case 0:
            ReflectiveComponent created = null;
            Class type = (Class)value;

            try {
               // Any failure to construct is passed to BoxState.report, and get then returns null.
               created = (ReflectiveComponent)type.getConstructor().newInstance();
            } catch (Exception e) {
               BoxState.report(e);
            }

            return created;
         case 1:
            return (SharedComponent)value;
         case 2:
            return (CachedComponent)value;
         case 3:
            return (ContextComponent)value;
         case 4:
            return (StaticComponent)value;
         default:
            return (FallbackComponent)value;
      }
   }
}
