/*
 * Runs audio through an ordered list of AudioStage processors. configure passes a format through
 * every stage, and only active stages may change it. queueInput then pumps data along the chain,
 * where outputBuffers[i] is both stage i's output and stage i+1's input. activeProcessors and
 * outputBuffers must be indexed alike, because getLastOutputIndex comes from outputBuffers but is
 * used to pick a stage from activeProcessors.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {
    public final ImmutableItemList processors;
    /**
     * Both collections start empty in the constructor.
     */
    public final ArrayList activeProcessors;
    public ByteBuffer[] outputBuffers;
    public boolean inputEnded;

    public AudioProcessorChain(ImmutableItemList processors) {
        this.processors = processors;
        this.activeProcessors = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        AudioFormatSpec notSet = AudioFormatSpec.NOT_SET;
        this.inputEnded = false;
    }

    /**
     * Inactive stages are still configured, but their output format is ignored and the format
     * passes through unchanged. For example, with an inactive A and an active B, the result is B's
     * output format.
     */
    public final AudioFormatSpec configure(AudioFormatSpec format) throws UnhandledAudioFormatException {
        AudioFormatSpec notSet = AudioFormatSpec.NOT_SET;
        if (format.equals(notSet)) {
            throw new UnhandledAudioFormatException("Unhandled input format:", format);
        }
        for (int i = 0; i < this.processors.size; i++) {
            AudioStage stage = (AudioStage) this.processors.get(i);
            AudioFormatSpec outputFormat = stage.configure(format);
            if (stage.isActive()) {
                // An active stage must report a real format; NOT_SET fails this state check.
                SqlPlaceholders.checkState(!outputFormat.equals(notSet));
                format = outputFormat;
            }
        }
        return format;
    }

    public final boolean hasActiveProcessors() {
        return !this.activeProcessors.isEmpty();
    }

    public final boolean isEnded() {
        // The chain has ended only when input has ended, the last stage reports ended and that
        // stage's output has been fully read.
        return this.inputEnded && ((AudioStage) this.activeProcessors.get(getLastOutputIndex())).isEnded() && !this.outputBuffers[getLastOutputIndex()].hasRemaining();
    }

    // Feeds input through the stages until no stage consumes or produces more data.
    public final void queueInput(ByteBuffer byteBuffer) {
        boolean progressed;
        do {
            progressed = false;
            for (int i = 0; i <= getLastOutputIndex(); i++) {
                // A stage gets more input only after its previous output has been drained, so
                // unread output is never overwritten.
                if (!this.outputBuffers[i].hasRemaining()) {
                    ArrayList stages = this.activeProcessors;
                    AudioStage stage = (AudioStage) stages.get(i);
                    if (stage.isEnded()) {
                        // Once stage i has ended and drained, end of stream is signalled to the
                        // next stage, so the end passes down the chain one stage per pass.
                        if (!this.outputBuffers[i].hasRemaining() && i < getLastOutputIndex()) {
                            ((AudioStage) stages.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        // The first stage reads the caller's buffer, or EMPTY_BUFFER once that
                        // buffer is exhausted, so it can still be called to flush.
                        ByteBuffer input = i > 0 ? this.outputBuffers[i - 1] : byteBuffer.hasRemaining() ? byteBuffer : AudioStage.EMPTY_BUFFER;
                        long remainingBefore = input.remaining();
                        stage.queueInput(input);
                        this.outputBuffers[i] = stage.getOutput();
                        // A pass counts as progress when input was consumed or output appeared.
                        // The loop stops after the first pass where no stage did either.
                        progressed |= remainingBefore - input.remaining() > 0L || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        } while (progressed);
    }

    public final int getLastOutputIndex() {
        return this.outputBuffers.length - 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorChain)) {
            return false;
        }
        ImmutableItemList otherProcessors = ((AudioProcessorChain) obj).processors;
        ImmutableItemList processors = this.processors;
        if (processors.size != otherProcessors.size) {
            return false;
        }
        for (int i = 0; i < processors.size; i++) {
            // Stages are compared by identity, so two chains are equal only when they share the
            // same stage objects in the same order.
            if (processors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }
}
