/*
 * Final byte-tagged value type with one shared default instance.
 */
package unnamed;

public final class ByteSpec extends ByteTagged {
   public static final ByteSpec DEFAULT = new ByteSpec((byte) 25);

   public ByteSpec(byte tag) {
      super(tag);
   }
}
