/*
 * Checked exception for a failed audio track write, carrying the error code, the audio format in
 * use and whether the failure is recoverable.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final androidx.media3.common.b audioFormat;
    public final int errorCode;
    public final boolean recoverable;

    public AudioWriteException(int errorCode, androidx.media3.common.b format, boolean recoverable) {
        super(HashUtil.concat(errorCode, "AudioTrack write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.audioFormat = format;
    }
}
