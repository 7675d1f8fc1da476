/*
 * Value key that matches on a name and two flags.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {
   public final String name;
   public final boolean enabled;
   public final boolean visible;

   public CacheKey(String name, boolean enabled, boolean visible) {
      this.name = name;
      this.enabled = enabled;
      this.visible = visible;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         // An exact class check, so an instance of a subclass never equals a CacheKey.
         if (other != null && other.getClass() == CacheKey.class) {
            CacheKey key = (CacheKey)other;
            // TextUtils.equals counts two null names as equal, so null names still match.
            return TextUtils.equals(this.name, key.name) && this.enabled == key.enabled && this.visible == key.visible;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag is
      // mixed in the same way.
      return (HashUtil.hashWithString(31, 31, this.name) + (this.enabled ? 1231 : 1237)) * 31 + (this.visible ? 1231 : 1237);
   }
}
