/*
 * Exception for a failed decoder initialization, carrying the sample MIME type, whether a secure
 * decoder was required, optional decoder info and a diagnostic string.
 */
package unnamed;

public final class DecoderInitException extends Exception {

    public final boolean secureDecoderRequired;
    public final String mimeType;
    public final DecoderInfo decoderInfo;
    public final String diagnosticInfo;

    public DecoderInitException(androidx.media3.common.Format format, InitCause initCause, boolean z, int i) {
        // The diagnostic suffix comes from the error code: i = -5 gives "neg_5" and i = 12 gives
        // "12". decoderInfo is null on this path.
        this("Decoder init failed: [" + i + "], " + format, initCause, format.sampleMimeType, z, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public DecoderInitException(String str, Throwable th, String str2, boolean z, DecoderInfo decoderInfo, String str3) {
        super(str, th);
        this.mimeType = str2;
        this.secureDecoderRequired = z;
        this.decoderInfo = decoderInfo;
        this.diagnosticInfo = str3;
    }
}
