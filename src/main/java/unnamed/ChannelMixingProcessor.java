/*
 * Remixes interleaved audio from one channel count to another, using a matrix looked up by input
 * channel count. configure validates the format and checks that a matrix exists for it. queueInput
 * looks the matrix up again by the configured input channel count, so that entry must still be
 * present when input arrives. Each input buffer is mixed into a replacement output buffer sized
 * for the same number of frames.
 */
package unnamed;

import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMixingProcessor extends BaseAudioProcessor {
    /**
     * Keyed by input channel count, holding ChannelMixingMatrix values.
     */
    public final SparseArray mixingMatrices;

    public ChannelMixingProcessor() {
        this.mixingMatrices = new SparseArray<>();
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws AudioException {
        if (!AppUiMediaUtils.isValidFormat(audioFormat)) {
            throw new AudioException(audioFormat);
        }
        int channelCount = audioFormat.channelCount;
        ChannelMixingMatrix matrix = (ChannelMixingMatrix) this.mixingMatrices.get(channelCount);
        if (matrix == null) {
            throw new AudioException(Strings.g(channelCount, "No mixing matrix set for input channel count=", ". Please call putChannelMixingMatrix() with the appropriate matrix."), audioFormat);
        }
        // An identity matrix turns the processor off by returning NOT_SET. Otherwise only the
        // channel count changes, and sample rate and encoding pass through.
        return matrix.isIdentity ? AudioFormat.NOT_SET : new AudioFormat(audioFormat.sampleRate, matrix.outputChannelCount, audioFormat.encoding);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int sourceChannels = this.inputAudioFormat.channelCount;
        ChannelMixingMatrix matrix = (ChannelMixingMatrix) this.mixingMatrices.get(sourceChannels);
        // Throws NullPointerException if no matrix is stored for the current input channel count.
        matrix.getClass();
        int remaining = byteBuffer.remaining();
        int bytesPerFrame = this.inputAudioFormat.bytesPerFrame;
        // Integer division leaves a partial trailing frame out of the count; for example, 10 bytes
        // with 4-byte frames gives 2 frames.
        int frameCount = remaining / bytesPerFrame;
        // The output size is frames times the output frame size; for example, 100 frames with
        // 2-byte output frames need 200 bytes.
        ByteBuffer outputBuffer = replaceOutputBuffer(this.outputAudioFormat.bytesPerFrame * frameCount);
        // After mixing, the output buffer is flipped so the written bytes can be read from
        // position zero.
        AppUiMediaUtils.mix(byteBuffer, this.inputAudioFormat, outputBuffer, this.outputAudioFormat, matrix, frameCount, false);
        ((Buffer) outputBuffer).flip();
    }
}
