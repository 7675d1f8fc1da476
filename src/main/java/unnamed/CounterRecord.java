/*
 * Record type with two longs and three lists, whose single default instance is built and
 * registered with DelegateHost when the class loads and is handed out again by dynamicMethod.
 */
package unnamed;

public final class CounterRecord extends DelegateHost {
   private static final CounterRecord DEFAULT_INSTANCE;
   private long startTime_;
   private long endTime_;
   private ProtoList values_ = ArrayProtoList.EMPTY;
   private ProtoList counts_;
   private ProtoList counters_;

   static {
      CounterRecord instance = new CounterRecord();
      DEFAULT_INSTANCE = instance;
      DelegateHost.registerDefault(CounterRecord.class, instance);
   }

   public CounterRecord() {
      // Field initializers run before this body, so values_ already holds ArrayProtoList.EMPTY and
      // all three lists start as that same object.
      ProtoList empty = this.values_;
      this.counts_ = empty;
      this.counters_ = empty;
   }

   @Override
   public final Object dynamicMethod(int method, DelegateHost other) {
      // The raw method number is first mapped through StringTemplate.ordinalOf; ordinal 1 and any
      // unlisted ordinal yield null.
      switch (StringTemplate.ordinalOf(method)) {
         case 1:
            return null;
         case 2:
            return new ir9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new CounterRecord();
         case 4:
            return new ProtoDefaultInstance(DEFAULT_INSTANCE);
         default:
            return null;
      }
   }
}
