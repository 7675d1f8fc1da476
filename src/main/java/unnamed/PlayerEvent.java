/*
 * Immutable record of one player event: its type, track index, media format, flags, payload
 * object, and start and end times.
 */
package unnamed;

public final class PlayerEvent {

	public final byte type;

	public final androidx.media3.common.b format;

	public final int flags;

	public final int trackIndex;

	public final long startTimeUs;

	public final long endTimeUs;

	public final Object data;

	public PlayerEvent(int type, int trackIndex, androidx.media3.common.b format, int flags, Object data, long startTimeUs, long endTimeUs) {
		// The int type is narrowed to a byte, so values outside -128..127 wrap.
		this.type = (byte) type;
		this.trackIndex = trackIndex;
		this.format = format;
		this.flags = flags;
		this.data = data;
		this.startTimeUs = startTimeUs;
		this.endTimeUs = endTimeUs;
	}
}
