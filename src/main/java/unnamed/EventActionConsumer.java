/*
 * Forwards a stored event time and decoder name to one of four decoder callbacks on the playback
 * event listener that accept receives.
 */
package unnamed;

public final class EventActionConsumer implements FloatMapper {
    public final byte classId;
    public final PlaybackEventTime eventTime;
    public final String name;

    public EventActionConsumer(PlaybackEventTime eventTime, String name, byte b2) {
        this.classId = b2;
        this.eventTime = eventTime;
        this.name = name;
    }

    @Override
    public final void accept(Object obj) {
        String string = this.name;
        PlaybackEventTime time = this.eventTime;
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        // 0 means audio released, 1 audio initialized, 2 video released, and any other value video
        // initialized.
        switch (this.classId) {
            case 0:
                listener.onAudioDecoderReleased(time, string);
                break;
            case 1:
                listener.onAudioDecoderInitialized(time, string);
                break;
            case 2:
                listener.onVideoDecoderReleased(time, string);
                break;
            default:
                listener.onVideoDecoderInitialized(time, string);
                break;
        }
    }

    /**
     * startMs and durationMs are not stored, so accept behaves exactly as it does for an instance
     * built with the three-argument constructor.
     */
    public EventActionConsumer(PlaybackEventTime eventTime, String name, long startMs, long durationMs, byte b2) {
        this.classId = b2;
        this.eventTime = eventTime;
        this.name = name;
    }
}
