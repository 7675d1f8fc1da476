/*
 * Message type with five private int and long fields. Its single default instance is registered
 * with ContextSource when the class loads. handleMethod switches on ComposeHelpers.ordinal: 2
 * returns an sla built from the default instance and a field array, 3 returns a new record, 4
 * returns a builder, and anything else returns null.
 */
package unnamed;

public final class TrimRecord extends ContextSource {
   private static final TrimRecord DEFAULT_INSTANCE = new TrimRecord();
   private int version;
   private int type;
   private int mode;
   private long startTime;
   private long endTime;

   static {
      ContextSource.registerDefault(TrimRecord.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object handleMethod(int method, ContextSource other) {
      switch(ComposeHelpers.ordinal(method)) {
         case 2:
            Object[] objects = new Object[]{"", "", ProtoDefaults.defaultValue, "", "", ""};
            TrimRecord defaultInstance = DEFAULT_INSTANCE;
            return new sla(defaultInstance, "", objects);
         case 3:
            return new TrimRecord();
         case 4:
            return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
         default:
            return null;
      }
   }
}
