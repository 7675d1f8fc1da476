/*
 * Mutable holder for audio output settings: encoding, sample rate, channel mask, buffer size,
 * attributes, session and device ids, and flags.
 */
package unnamed;

public final class RenderState {
    public int encoding;
    public int sampleRate;
    public int channelMask;
    public boolean offload;
    public boolean tunneling;
    public int bufferSize;
    public AudioAttributesHolder audioAttributes;
    public int audioSessionId;
    public int deviceId;
    public boolean primaryFlag;
    public boolean secondaryFlag;
}
