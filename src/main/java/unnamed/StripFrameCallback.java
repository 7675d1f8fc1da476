/*
 * Receives strip frame times through onFrame and a completion signal through onComplete.
 */
package unnamed;

public interface StripFrameCallback {

	void onComplete();

	void onFrame(long timeUs);

}
