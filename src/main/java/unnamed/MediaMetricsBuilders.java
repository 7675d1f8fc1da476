/*
 * Gathers one-line static calls into the android.media.metrics builders so callers build
 * MediaItemInfo and EditingEndedEvent records without touching those platform classes directly.
 * Each method passes its argument straight through with no validation or version check, so callers
 * must reach them only on platform versions that provide these classes. A typical flow creates an
 * info builder, fills it, builds it and attaches the result to an event builder as an input or the
 * output.
 */
package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

/** Static wrappers around the platform media metrics builders. */
public abstract class MediaMetricsBuilders {

  /**
   * Add methods accumulate, so calling once per sample track records one MIME type each, while set
   * methods replace any earlier value.
   */
  public static void addSampleMimeType(MediaItemInfo.Builder builder, String mimeType) {
    builder.addSampleMimeType(mimeType);
  }

  /**
   * Unlike setFinalProgressPercent, this fixes the value at 100.0 and returns the builder so a
   * completed event can be chained straight into build().
   */
  public static EditingEndedEvent.Builder setFinalProgressPercent100(
      EditingEndedEvent.Builder builder) {
    return builder.setFinalProgressPercent(100.0F);
  }

  public static void setFinalProgressPercent(EditingEndedEvent.Builder builder, float percent) {
    builder.setFinalProgressPercent(percent);
  }

  public static MediaItemInfo.Builder newMediaItemInfoBuilder() {
    return new MediaItemInfo.Builder();
  }

  public static void setVideoFrameRate(MediaItemInfo.Builder builder, float frameRate) {
    builder.setVideoFrameRate(frameRate);
  }

  public static void setAudioChannelCount(MediaItemInfo.Builder builder, int channelCount) {
    builder.setAudioChannelCount(channelCount);
  }

  /**
   * The value is in milliseconds; microsecond durations must be converted before calling.
   */
  public static void setClipDurationMillis(MediaItemInfo.Builder builder, long durationMillis) {
    builder.setClipDurationMillis(durationMillis);
  }

  public static void setVideoSize(MediaItemInfo.Builder builder, Size size) {
    builder.setVideoSize(size);
  }

  public static void addCodecName(MediaItemInfo.Builder builder, String codecName) {
    builder.addCodecName(codecName);
  }

  /**
   * Each operation method adds one type to the event, and several can be added for one edit, such
   * as a video transcode together with an audio transmux.
   */
  public static void addVideoTranscodeOperation(EditingEndedEvent.Builder builder) {
    builder.addOperationType(EditingEndedEvent.OPERATION_TYPE_VIDEO_TRANSCODE);
  }

  public static void addVideoEditOperation(EditingEndedEvent.Builder builder) {
    builder.addOperationType(EditingEndedEvent.OPERATION_TYPE_VIDEO_EDIT);
  }

  /**
   * Only one output info is kept, while addInputMediaItemInfo can be called once per input clip.
   */
  public static void setOutputMediaItemInfo(EditingEndedEvent.Builder builder, MediaItemInfo info) {
    builder.setOutputMediaItemInfo(info);
  }

  public static void setAudioSampleRateHz(MediaItemInfo.Builder builder, int sampleRateHz) {
    builder.setAudioSampleRateHz(sampleRateHz);
  }

  public static void addDataType(MediaItemInfo.Builder builder, long dataType) {
    builder.addDataType(dataType);
  }

  public static void setContainerMimeType(MediaItemInfo.Builder builder, String mimeType) {
    builder.setContainerMimeType(mimeType);
  }

  public static void addVideoTransmuxOperation(EditingEndedEvent.Builder builder) {
    builder.addOperationType(EditingEndedEvent.OPERATION_TYPE_VIDEO_TRANSMUX);
  }

  public static void addAudioEditOperation(EditingEndedEvent.Builder builder) {
    builder.addOperationType(EditingEndedEvent.OPERATION_TYPE_AUDIO_EDIT);
  }

  public static void setVideoDataSpace(MediaItemInfo.Builder builder, int dataSpace) {
    builder.setVideoDataSpace(dataSpace);
  }

  public static void addInputMediaItemInfo(EditingEndedEvent.Builder builder, MediaItemInfo info) {
    builder.addInputMediaItemInfo(info);
  }

  public static void addAudioTranscodeOperation(EditingEndedEvent.Builder builder) {
    builder.addOperationType(EditingEndedEvent.OPERATION_TYPE_AUDIO_TRANSCODE);
  }

  public static void addAudioTransmuxOperation(EditingEndedEvent.Builder builder) {
    builder.addOperationType(EditingEndedEvent.OPERATION_TYPE_AUDIO_TRANSMUX);
  }
}
