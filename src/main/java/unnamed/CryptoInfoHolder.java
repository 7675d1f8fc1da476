/*
 * Wraps a new MediaCodec.CryptoInfo together with a variant-specific helper built on that same
 * CryptoInfo, plus public fields describing encryption. addClearBytes accumulates clear-byte
 * counts into a one-element array it shares with the CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo info;
    public final Object setter;
    public byte[] iv;
    public byte[] key;
    public byte mode;
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int cryptoMode;
    public int patternEncrypted;

    public CryptoInfoHolder(byte variant) {
        // Variant 1 gets a PatternCryptoInfo helper; every other variant gets a FileRecordStore.
        switch (variant) {
            case 1:
                MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
                this.info = cryptoInfo;
                this.setter = new PatternCryptoInfo(cryptoInfo);
                break;
            default:
                MediaCodec.CryptoInfo cryptoInfo2 = new MediaCodec.CryptoInfo();
                this.info = cryptoInfo2;
                this.setter = new FileRecordStore(cryptoInfo2);
                break;
        }
    }

    /**
     * Adds {@code byteCount} clear bytes to the first subsample, creating the array on first use.
     */
    public final void addClearBytes(int byteCount) {
        // Zero is ignored, so no array is created for it.
        if (byteCount == 0) {
            return;
        }
        int[] numBytesOfClearData = this.numBytesOfClearData;
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            this.numBytesOfClearData = numBytesOfClearData;
            // The same array object is set on info, so later increments show through it; adding 5
            // then 3 leaves 8.
            this.info.numBytesOfClearData = numBytesOfClearData;
        }
        numBytesOfClearData[0] += byteCount;
    }

}
