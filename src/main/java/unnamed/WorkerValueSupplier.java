/*
 * Computes one of three values from a Media3EditingWorker, chosen by kind: an int derived from the
 * worker's id, a one-line description of the source media, or whether the worker is stopped. Kinds
 * 2, 3 and any other value all return the stopped flag as a Boolean.
 */
package unnamed;

import android.content.Context;

import com.torvino.media.Media3EditingWorker;

import java.util.UUID;

public final class WorkerValueSupplier implements CancelCheck {
  public final byte kind;
  public final Media3EditingWorker worker;

  public WorkerValueSupplier(Media3EditingWorker worker, byte kind) {
    this.kind = kind;
    this.worker = worker;
  }

  @Override
  public final Object compute() {
    byte kind = this.kind;
    Media3EditingWorker worker = this.worker;
    switch (kind) {
      case 0 -> {
        // Trace for a hashCode of -5: masking gives 2147483643, the modulo leaves 2003, and adding
        // 1003 yields 3006; results range from 1003 to 1073741822.
        UUID workerId = worker.getId();
        // Maps the worker id into a positive range starting at 1003.
        return (workerId.hashCode() & Integer.MAX_VALUE) % 1073740820 + 1003;
      }
      case 1 -> {
        String sourceUri = worker.source;
        String str = null;
        // A null source returns an empty string; a source whose media info cannot be read yields
        // only the extension field.
        if (sourceUri != null) {
          FrameExporter frameExporter = MediaInfoReaders.sharedInstance;
          Context appContext = worker.getApplicationContext();
          appContext.getClass();
          TrackInfo mediaInfo = frameExporter.getMediaInfo(appContext, sourceUri);
          str = HashUtils.concat3("File Extension: ", new FileNameBuilder(sourceUri).extension(), ", ");
          if (mediaInfo != null) {
            str =
                HashUtils.appendField(HashUtils.appendField(str, "Duration: ", mediaInfo.duration, ", "),
                    "Picture Size: ", mediaInfo.pictureSize, ", ");
            long fileSize = mediaInfo.fileSize;
            long unit = 1073741824L;
            String unitName;
            // Thresholds are strict, so exactly 1048576 bytes falls to the 1024 unit and prints as
            // 1024.
            if (fileSize > 1073741824L) {
              unitName = "";
            } else {
              unit = 1048576L;
              if (fileSize > 1048576L) {
                unitName = "";
              } else {
                unit = 1024L;
                unitName = "";
              }
            }
            long units = fileSize / unit;
            // Under ten units one truncated decimal is kept: 2621440 bytes divides by 1048576 into
            // 2, so 2621440*10/1048576 gives 25 tenths, shown as 2.5.
            str =
                HashUtils.appendField(str, "File Size: ",
                    units >= 10L
                        ? (int) units + " " + unitName
                        : (int) (fileSize * 10L / unit) / 10.0F + " " + unitName,
                    ", ");
            // Frame rate is truncated, not rounded, to two decimals: 29.976 becomes 2997, then
            // 29.97.
            str =
                HashUtils.appendField(HashUtils.appendField(HashUtils.appendField(HashUtils.appendField(
                    new StringBuilder(str).append("Frame Rate: ")
                        .append(((int) (mediaInfo.frameRate * 100.0d)) / 100.0d).append(" fps, ").toString(),
                    "Audio Codec: ", mediaInfo.audioCodec, ", "), "Video Codec: ", mediaInfo.videoCodec, ", "),
                    "Video Bitrate: ", mediaInfo.videoBitrate, ", "), "Audio Bitrate: ",
                    mediaInfo.audioBitrate, ", ");
          }
        }
        return str == null ? "" : str;
      }
      case 2 -> {
        return worker.isStopped();
      }
      case 3 -> {
        return worker.isStopped();
      }
      default -> {
        return worker.isStopped();
      }
    }
  }
}
