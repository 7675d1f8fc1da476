/*
 * Defines one stage of a buffer pipeline. A stage is configured, negotiates an AudioFormat, takes
 * queued input buffers and an end-of-stream signal, and hands back output. By default,
 * adjustOffset returns its argument unchanged.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferStage {
  ByteBuffer EMPTY_NATIVE_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  void configure(BufferInfo configuration);

  boolean isActive();

  AudioFormat process(AudioFormat configuration) throws UnhandledFormatException;

  void queueInput(ByteBuffer inputBuffer);

  void queueEndOfStream();

  ByteBuffer getOutput();

  boolean isEnded();

  void reset();

  default long adjustOffset(long offset) {
    return offset;
  }
}
