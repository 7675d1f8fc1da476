/*
 * Base for an audio pipeline stage that tracks its input and output formats, an end-of-input flag
 * and one reusable direct buffer handed out as output. configure records the input format and asks
 * the onConfigure hook for the output format, and the stage is active only when that output is
 * set. Subclasses write through replaceOutputBuffer and callers drain with getOutput. The final
 * flush, queueEndOfStream and reset methods update the shared state before calling their empty
 * hooks.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements AudioPipelineStage {
    public boolean inputEnded;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public ByteBuffer buffer;
    /**
     * Both start as the shared EMPTY_BUFFER constant. getOutput and isEnded compare against that
     * same instance, so a drained stage is one whose outputBuffer is that constant again.
     */
    public ByteBuffer outputBuffer = buffer = AudioPipelineStage.EMPTY_BUFFER;

    public AudioProcessorBase() {
        StreamFormat notSet = StreamFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
    }

    @Override
    public final void flush(FlushParams handler) {
        this.outputBuffer = AudioPipelineStage.EMPTY_BUFFER;
        this.inputEnded = false;
        // Flush copies the configured formats into the pending ones, whereas reset clears both to
        // NOT_SET.
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override
    public final StreamFormat configure(StreamFormat inputFormat) throws UnhandledFormatException {
        this.inputFormat = inputFormat;
        this.outputFormat = onConfigure(inputFormat);
        return isActive() ? this.outputFormat : StreamFormat.NOT_SET;
    }

    public StreamFormat onConfigure(StreamFormat inputFormat) throws UnhandledFormatException {
        // Any encoding other than 2 is refused with the format attached. An input whose sampleRate
        // is -1 yields NOT_SET, which leaves the stage inactive.
        if (inputFormat.encoding != 2) {
            throw new UnhandledFormatException("Unhandled input format:", inputFormat);
        }
        return inputFormat.sampleRate == -1 ? StreamFormat.NOT_SET : inputFormat;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != StreamFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        this.outputBuffer = AudioPipelineStage.EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        // True only once end of stream was queued and the last output was taken. A pending buffer
        // keeps this false, even an empty one that is not the constant.
        return this.inputEnded && this.outputBuffer == AudioPipelineStage.EMPTY_BUFFER;
    }

    @Override
    public final void reset() {
        this.outputBuffer = AudioPipelineStage.EMPTY_BUFFER;
        this.inputEnded = false;
        this.buffer = AudioPipelineStage.EMPTY_BUFFER;
        StreamFormat notSet = StreamFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        onReset();
    }

    /**
     * Reuses the held buffer when its capacity covers size, resetting position and limit;
     * otherwise it allocates a new direct buffer in native byte order. Either way it becomes the
     * pending output returned by the next getOutput.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        this.outputBuffer = this.buffer;
        return this.buffer;
    }
}
