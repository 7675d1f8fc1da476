/*
 * Holds a JSON object with its source and metadata; CODEC is a shared BundleCodec created once at
 * class load with a fixed byte argument.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonBundle {
   public static final BundleCodec CODEC;
   public final BundleSource source;
   public final JSONObject json;
   public final BundleMetadata metadata;

   public JsonBundle(BundleSource source, JSONObject json, BundleMetadata metadata) {
      this.source = source;
      this.json = json;
      this.metadata = metadata;
   }

   static {
      CODEC = new BundleCodec((byte)12);
   }
}
