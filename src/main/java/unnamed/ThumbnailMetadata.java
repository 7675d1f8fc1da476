package unnamed;

/** Metadata that accompanies an thumbnail. */
public final class ThumbnailMetadata implements ar7 {

  /** The presentation time of the thumbnail, in microseconds. */
  public final long presentationTimeUs;

  /**
   * @param presentationTimeUs The presentation time of the thumbnail, in microseconds.
   */
  public ThumbnailMetadata(long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  @SuppressWarnings("EqualsGetClass") // Using getClass() is intentional.
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ThumbnailMetadata that = (ThumbnailMetadata) obj;
    return this.presentationTimeUs == that.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Long.hashCode(presentationTimeUs);
    return result;
  }

  @Override
  public String toString() {
    return "ThumbnailMetadata: " + "presentationTimeUs=" + presentationTimeUs;
  }
}
