/*
 * Immutable media metadata built from a MediaDetailsBuilder and turned back into one by toBuilder.
 * The constructor copies each builder field but first reconciles three linked values: isPlayable,
 * folderType and mediaType. It fills in whichever is missing from the others, so partial builders
 * still produce a consistent trio. EMPTY is the instance built from a blank builder with empty
 * extras. equals compares text and artwork bytes by content and the rest with Objects.equals;
 * hashCode covers the same fields.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class MediaDetails {

  public static final MediaDetails EMPTY;

  public final CharSequence title;
  public final CharSequence artist;
  public final CharSequence albumTitle;
  public final CharSequence albumArtist;
  public final CharSequence displayTitle;
  public final byte[] artworkData;
  public final Integer artworkDataType;
  public final Integer trackNumber;
  public final Integer totalTrackCount;
  public final Integer folderType;
  public final Boolean isPlayable;
  public final Integer year;
  public final Integer recordingYear;
  public final Integer recordingMonth;
  public final Integer recordingDay;
  public final Integer releaseYear;
  public final Integer releaseMonth;
  public final Integer releaseDay;
  public final CharSequence writer;
  public final CharSequence composer;
  public final CharSequence conductor;
  public final CharSequence genre;
  public final Integer discNumber;
  public final Integer totalDiscCount;
  public final CharSequence subtitle;
  public final CharSequence description;
  public final Integer mediaType;
  public final ReadOnlyList extras;

  static {
    MediaDetailsBuilder builder = new MediaDetailsBuilder(0);
    // Read only to initialize the list class
    ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
    // EMPTY gets an empty extras list rather than whatever a fresh builder holds.
    builder.extras = ArrayReadOnlyList.EMPTY;
    EMPTY = new MediaDetails(builder);
    // Read only to initialize the device info class
    String deviceSummary = DeviceInfo.summary;
  }

  public MediaDetails(MediaDetailsBuilder builder) {
    Boolean playable = builder.isPlayable;
    Integer mediaType = builder.mediaType;
    Integer folderType = builder.folderType;
    // Derived folder type in the first branch, non-zero for playable in the second
    int derived = 1;
    int derivedMediaType = 0;

    // A set isPlayable wins: false forces folderType -1, while true with no usable folderType
    // derives one from mediaType. Media types 1 to 19 give 1, 21 to 25 give 2 to 6, and any other
    // value or a null media type gives 0. Example: playable true, folderType null, mediaType 23
    // gives folderType 4.
    if (playable != null) {
      if (!playable) {
        folderType = -1;
      } else if (folderType == null || folderType.intValue() == -1) {
        // Folder type implied by the media type
        if (mediaType != null) {
          switch (mediaType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
              break;
            case 21:
              derived = 2;
              break;
            case 22:
              derived = 3;
              break;
            case 23:
              derived = 4;
              break;
            case 24:
              derived = 5;
              break;
            case 25:
              derived = 6;
              break;
            default:
              derived = 0;
              break;
          }
        } else {
          derived = 0;
        }
        folderType = derived;
      }
    } else if (folderType != null) {
      if (folderType.intValue() == -1) {
        derived = 0;
      }
      playable = derived != 0;
      if (derived != 0 && mediaType == null) {
        // Media type implied by the folder type
        switch (folderType) {
          case 1:
            break;
          case 2:
            derivedMediaType = 21;
            break;
          case 3:
            derivedMediaType = 22;
            break;
          case 4:
            derivedMediaType = 23;
            break;
          case 5:
            derivedMediaType = 24;
            break;
          case 6:
            derivedMediaType = 25;
            break;
          default:
            derivedMediaType = 20;
            break;
        }
        mediaType = derivedMediaType;
      }
    } else {
      // Neither value is known, so folderType and isPlayable stay null and mediaType is kept as
      // given.
      folderType = null;
    }

    this.title = builder.title;
    this.artist = builder.artist;
    this.albumTitle = builder.albumTitle;
    this.albumArtist = builder.albumArtist;
    this.displayTitle = builder.displayTitle;
    this.artworkData = builder.artworkData;
    this.artworkDataType = builder.artworkDataType;
    this.trackNumber = builder.trackNumber;
    this.totalTrackCount = builder.totalTrackCount;
    this.folderType = folderType;
    this.isPlayable = playable;
    // year always holds the same value as recordingYear.
    this.recordingYear = this.year = builder.recordingYear;
    this.recordingMonth = builder.recordingMonth;
    this.recordingDay = builder.recordingDay;
    this.releaseYear = builder.releaseYear;
    this.releaseMonth = builder.releaseMonth;
    this.releaseDay = builder.releaseDay;
    this.writer = builder.writer;
    this.composer = builder.composer;
    this.conductor = builder.conductor;
    this.genre = builder.genre;
    this.discNumber = builder.discNumber;
    this.totalDiscCount = builder.totalDiscCount;
    this.subtitle = builder.subtitle;
    this.description = builder.description;
    this.mediaType = mediaType;
    this.extras = (ReadOnlyList) builder.extras;
  }

  /**
   * The values copied back are already reconciled, so building again gives an equal instance,
   * since the constructor leaves them unchanged. year is not copied because the constructor sets
   * it from recordingYear. artworkData passes the same array reference.
   */
  public final MediaDetailsBuilder toBuilder() {
    MediaDetailsBuilder builder = new MediaDetailsBuilder(0);
    builder.title = title;
    builder.artist = artist;
    builder.albumTitle = albumTitle;
    builder.albumArtist = albumArtist;
    builder.displayTitle = displayTitle;
    builder.artworkData = artworkData;
    builder.artworkDataType = artworkDataType;
    builder.trackNumber = trackNumber;
    builder.totalTrackCount = totalTrackCount;
    builder.folderType = folderType;
    builder.isPlayable = isPlayable;
    builder.recordingYear = recordingYear;
    builder.recordingMonth = recordingMonth;
    builder.recordingDay = recordingDay;
    builder.releaseYear = releaseYear;
    builder.releaseMonth = releaseMonth;
    builder.releaseDay = releaseDay;
    builder.writer = writer;
    builder.composer = composer;
    builder.conductor = conductor;
    builder.discNumber = discNumber;
    builder.genre = genre;
    builder.totalDiscCount = totalDiscCount;
    builder.subtitle = subtitle;
    builder.description = description;
    builder.mediaType = mediaType;
    builder.extras = extras;
    return builder;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || MediaDetails.class != obj.getClass()) {
      return false;
    }

    MediaDetails that = (MediaDetails) obj;
    // TextUtils.equals compares CharSequences by their characters, so different CharSequence types
    // holding the same text match; year is not compared since it mirrors recordingYear.
    return TextUtils.equals(title, that.title)
        && TextUtils.equals(artist, that.artist)
        && TextUtils.equals(albumTitle, that.albumTitle)
        && TextUtils.equals(albumArtist, that.albumArtist)
        && TextUtils.equals(displayTitle, that.displayTitle)
        && Arrays.equals(artworkData, that.artworkData)
        && Objects.equals(artworkDataType, that.artworkDataType)
        && Objects.equals(trackNumber, that.trackNumber)
        && Objects.equals(totalTrackCount, that.totalTrackCount)
        && Objects.equals(folderType, that.folderType)
        && Objects.equals(isPlayable, that.isPlayable)
        && Objects.equals(recordingYear, that.recordingYear)
        && Objects.equals(recordingMonth, that.recordingMonth)
        && Objects.equals(recordingDay, that.recordingDay)
        && Objects.equals(releaseYear, that.releaseYear)
        && Objects.equals(releaseMonth, that.releaseMonth)
        && Objects.equals(releaseDay, that.releaseDay)
        && TextUtils.equals(writer, that.writer)
        && TextUtils.equals(composer, that.composer)
        && TextUtils.equals(conductor, that.conductor)
        && TextUtils.equals(genre, that.genre)
        && Objects.equals(discNumber, that.discNumber)
        && Objects.equals(totalDiscCount, that.totalDiscCount)
        && TextUtils.equals(subtitle, that.subtitle)
        && TextUtils.equals(description, that.description)
        && Objects.equals(mediaType, that.mediaType)
        && Objects.equals(extras, that.extras);
  }

  private static String textKey(CharSequence text) {
    return text == null ? null : text.toString();
  }

  /**
   * Artwork is hashed by content with Arrays.hashCode to agree with Arrays.equals, and the
   * Boolean.TRUE slot adds the same constant for every instance.
   */
  @Override
  public final int hashCode() {
    // The null slots stand for values this class does not carry
    return Objects.hash(
        textKey(title),
        textKey(artist),
        textKey(albumTitle),
        textKey(albumArtist),
        null,
        null,
        textKey(displayTitle),
        null,
        null,
        null,
        Arrays.hashCode(artworkData),
        artworkDataType,
        null,
        trackNumber,
        totalTrackCount,
        folderType,
        isPlayable,
        null,
        recordingYear,
        recordingMonth,
        recordingDay,
        releaseYear,
        releaseMonth,
        releaseDay,
        textKey(writer),
        textKey(composer),
        textKey(conductor),
        textKey(genre),
        discNumber,
        totalDiscCount,
        textKey(subtitle),
        null,
        textKey(description),
        mediaType,
        Boolean.TRUE,
        extras);
  }
}
