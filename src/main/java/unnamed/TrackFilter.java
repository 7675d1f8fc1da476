/*
 * Filters a TrackFormat. A null format stays null. When the source extension's flag bit is set, a
 * format whose MIME type MediaCodecUtil2.isRestricted reports is turned into null; otherwise the
 * format passes through unchanged. Variant 0 reads bit 2048 of a PrimaryExtension, and any other
 * variant reads bit 1024 of a SecondaryExtension.
 */
package unnamed;

public final class TrackFilter implements Interpolator {
   public final byte variant;
   public final Extension source;

   public TrackFilter(Extension source, byte variant) {
      this.variant = variant;
      this.source = source;
   }

   @Override
   public final Object apply(Object value) {
      byte variant = this.variant;
      TrackFormat none = null;
      Extension extension = this.source;
      TrackFormat format;
      TrackFormat result;
      switch (variant) {
         case 0:
            format = (TrackFormat)value;
            result = none;
            if (format != null) {
               result = format;
               // When the bit is clear, the restriction check is skipped, so even a restricted
               // format passes.
               if ((((PrimaryExtension)extension).flags & 2048) != 0) {
                  result = format;
                  if (MediaCodecUtil2.isRestricted(format.mimeType)) {
                     result = none;
                  }
               }
            }
            break;
         default:
            format = (TrackFormat)value;
            result = none;
            if (format != null) {
               result = format;
               if ((((SecondaryExtension)extension).flags & 1024) != 0) {
                  result = format;
                  if (MediaCodecUtil2.isRestricted(format.mimeType)) {
                     result = none;
                  }
               }
            }
      }

      return result;
   }
}
