/*
 * Optional hooks for a media sample source; defaults do nothing or return null.
 */
package unnamed;

public interface MediaSampleSource {
  default void setListener(y83 listener) {}

  default androidx.media3.common.b getFormat() {
    return null;
  }

  default byte[] getInitData() {
    return null;
  }
}
