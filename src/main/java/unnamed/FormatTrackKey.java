/*
 * Equality key built from the four parts of a ServerResponse: it compares and hashes all four
 * fields, so equal keys always share a hash. format and sourceInfo are dereferenced directly in
 * equals and hashCode and must not be null. drmConfig and audioAttributes may be null and then
 * count as equal only to null.
 */
package unnamed;

import java.util.Objects;

public final class FormatTrackKey {

   public final androidx.media3.common.b format;
   public final DrmSettings drmConfig;
   public final TrackSource sourceInfo;
   public final AudioSettings audioAttributes;

   public FormatTrackKey(ServerResponse serverResponse) {
      this.format = (androidx.media3.common.b) serverResponse.first;
      this.drmConfig = (DrmSettings) serverResponse.second;
      this.sourceInfo = (TrackSource) serverResponse.third;
      this.audioAttributes = (AudioSettings) serverResponse.fourth;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj instanceof FormatTrackKey) {
         FormatTrackKey other = (FormatTrackKey) obj;
         if (this.format.equals(other.format) && Objects.equals(this.drmConfig, other.drmConfig) && this.sourceInfo.equals(other.sourceInfo) && Objects.equals(this.audioAttributes, other.audioAttributes)) {
            return true;
         }
         return false;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // The result is format*31^3 + drm*31^2 + source*31 + audio, with 961 being 31*31 and null
      // parts counting as 0. Int overflow simply wraps.
      int formatHash = this.format.hashCode() * 961;
      DrmSettings drm = this.drmConfig;
      int drmHash = (formatHash + (drm == null ? 0 : drm.hashCode())) * 31;
      int sourceHash = this.sourceInfo.hashCode();
      AudioSettings audio = this.audioAttributes;
      return ((drmHash + sourceHash) * 31) + (audio != null ? audio.hashCode() : 0);
   }
}
