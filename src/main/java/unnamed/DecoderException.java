/*
 * Wraps a decoder failure in an exception whose message names the format and whose errorCode holds
 * the codec's own code.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderException extends BaseException {
    public final int errorCode;

    public DecoderException(IllegalStateException illegalStateException, FormatInfo formatInfo) {
        // A null format gives the message "Decoder failed: null".
        super(new StringBuilder("Decoder failed: ").append(formatInfo == null ? null : formatInfo.name).toString(), illegalStateException, 0);
        this.errorCode = getErrorCode(illegalStateException);
    }

    private static int getErrorCode(IllegalStateException illegalStateException) {
        // Only MediaCodec.CodecException carries a code; any other IllegalStateException gives 0.
        if (illegalStateException instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) illegalStateException;
            codecException.getDiagnosticInfo();
            return codecException.getErrorCode();
        }
        return 0;
    }
}
