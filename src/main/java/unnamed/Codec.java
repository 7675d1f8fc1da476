/*
 * Contract for a codec that is fed queued input and drained of output.
 */
package unnamed;

public interface Codec {

	void flush();

	Object dequeueInput();

	void queueInput(Object input);

	Object dequeueOutput();

	void seekTo(long position);

	void reset();
}
