/*
 * BaseFlag subtype whose DEFAULT instance holds a null value and tag 1.
 */
package unnamed;

public final class DefaultFlag extends BaseFlag {
   public static final DefaultFlag DEFAULT = new DefaultFlag((String)null, (byte)1);

   public DefaultFlag(String value, byte tag) {
      super(value, tag);
   }
}
