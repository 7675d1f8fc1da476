/*
 * Immutable bundle of what to play: a Uri with its media3 format, title, MIME type and language,
 * all set once in the constructor.
 */
package unnamed;

import android.net.Uri;

public final class PlaybackRequest {

  public final Uri uri;
  public final androidx.media3.common.b format;
  public final String title;
  public final String mimeType;
  public final String language;

  public PlaybackRequest(
      Uri uri,
      androidx.media3.common.b format,
      String title,
      String mimeType,
      String language
  ) {
    this.uri = uri;
    this.format = format;
    this.title = title;
    this.mimeType = mimeType;
    this.language = language;
  }
}
