/*
 * Holds three enum-like type fields plus a bit mask recording which ones were set, with one shared
 * default instance created in the static block. Each setter stores a code and sets one presence
 * bit: first 1, third 2, second 4. Each getter maps the stored code back, and an unrecognized code
 * reads as 1. newBuilder starts from the default instance.
 */
package unnamed;

public final class StreamDescriptor extends bi7 {

   private int presenceBits;
   private static final StreamDescriptor DEFAULT_INSTANCE;
   private int firstType;
   private int thirdType;
   private int secondType;


   public static StreamDescriptorBuilder newBuilder() {
      return (StreamDescriptorBuilder)DEFAULT_INSTANCE.j();
   }

   public static StreamDescriptor getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Stores value minus one, so setSecondType(6) stores 5, which getSecondType maps back to 6.
    */
   public final void setSecondType(int value) {
      this.secondType = value - 1;
      this.presenceBits |= 4;
   }

   /**
    * Dispatches on method-1: 2 gives a vj7 over the default instance and the three verifiers, 3 a
    * new instance, 4 a builder on the default, 5 the default, 6 the result of bi7.m, and anything
    * else null.
    */
   @Override
   public final Object s(int method) {
      int index = method - 1;
      switch(index) {
      case 2:
         Object[] objects = new Object[]{"", "", ColorPrimaries.firstTypeVerifier, "", ColorPrimaries.thirdTypeVerifier, "", ColorPrimaries.secondTypeVerifier};
         StreamDescriptor instance = DEFAULT_INSTANCE;
         return new vj7(instance, "", objects);
      case 3:
         return new StreamDescriptor();
      case 4:
         return new StreamDescriptorBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return bi7.m(StreamDescriptor.class);
      default:
         return null;
      }
   }

   public final int getThirdType() {
      int value = EnumMapper.fromValue(this.thirdType);
      // A mapped value of 0 is reported as 1.
      if(value == 0) {
         value = 1;
      }

      return value;
   }

   public final void setThirdType(int value) {
      this.thirdType = EnumMapper.toValue(value);
      this.presenceBits |= 2;
   }

   /**
    * Stored codes 0 to 4 read back as 1 to 5, so setFirstType(3) stores 2 and reads 3; any other
    * code, such as the -1 stored by setFirstType(0), reads as 1.
    */
   public final int getFirstType() {
      int value = this.firstType;
      byte result;
      if(value != 0) {
         if(value != 1) {
            if(value != 2) {
               if(value != 3) {
                  if(value != 4) {
                     result = 0;
                  } else {
                     result = 5;
                  }
               } else {
                  result = 4;
               }
            } else {
               result = 3;
            }
         } else {
            result = 2;
         }
      } else {
         result = 1;
      }

      if(result == 0) {
         result = 1;
      }

      return result;
   }

   /**
    * Uses the same mapping over codes 0 to 5, which read back as 1 to 6; anything else reads as 1.
    */
   public final int getSecondType() {
      int value = this.secondType;
      byte result;
      if(value != 0) {
         if(value != 1) {
            if(value != 2) {
               if(value != 3) {
                  if(value != 4) {
                     if(value != 5) {
                        result = 0;
                     } else {
                        result = 6;
                     }
                  } else {
                     result = 5;
                  }
               } else {
                  result = 4;
               }
            } else {
               result = 3;
            }
         } else {
            result = 2;
         }
      } else {
         result = 1;
      }

      if(result == 0) {
         result = 1;
      }

      return result;
   }

   public final void setFirstType(int value) {
      this.firstType = value - 1;
      this.presenceBits |= 1;
   }

   static {
      // The default instance is built once at class load and passed to bi7.o with the class,
      // before newBuilder or getDefaultInstance can use it.
      StreamDescriptor instance = new StreamDescriptor();
      DEFAULT_INSTANCE = instance;
      bi7.o(StreamDescriptor.class, instance);
   }
}
