/*
 * Builds the fixed set of playback renderers for a player, with one codec adapter factory shared
 * by the video and audio renderers. createRenderers configures a one-shot video builder, then
 * appends the audio, subtitle, four metadata, motion and image renderers in that order, all
 * reporting through the caller's handler. createAudioRenderer returns null for any input.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class AppRenderersFactory implements RendererProvider {
    /**
     * Created once per factory and handed to both the video builder and the audio renderer, so the
     * two share one instance.
     */
    public final CodecAdapterFactory codecAdapterFactory;
    public final Context context;

    public AppRenderersFactory(Context context) {
        this.context = context;
        this.codecAdapterFactory = new CodecAdapterFactory(context, (byte) 0);
    }

    @Override
    public final MediaRenderer[] createRenderers(Handler handler, PlayerListener videoListener, PlayerListener audioListener, PlayerListener textOutput, PlayerListener metadataOutput) {
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        VideoRendererBuilder builder = new VideoRendererBuilder(context);
        CodecAdapterFactory adapterFactory = this.codecAdapterFactory;
        builder.adapterFactory = adapterFactory;
        Logger2 codecSelector = Logger2.DEFAULT;
        builder.codecSelector = codecSelector;
        builder.joiningTimeMs = 5000;
        builder.eventHandler = handler;
        builder.eventListener = videoListener;
        builder.maxDroppedFrames = 50;
        builder.frameTimeoutMs = 15000;
        // The builder can be consumed only once: this check rejects a builder already marked
        // built, and the next check requires the handler and listener to be both set or both null.
        AbstractlyNullableParcelable.checkState(true ^ builder.built);
        Handler eventHandler = builder.eventHandler;
        PlayerListener eventListener = builder.eventListener;
        AbstractlyNullableParcelable.checkState(eventHandler != null ? eventListener != null : eventListener == null);
        builder.built = true;
        arrayList.add(new CodecVideoRenderer(builder));
        arrayList.add(new CodecAudioRenderer(this.context, adapterFactory, handler, audioListener, new AudioSinkBuilder(context, (byte) 1).build()));
        // handler must be non-null here, because its looper is taken for the subtitle and metadata
        // renderers.
        arrayList.add(new SubtitleRenderer(textOutput, handler.getLooper()));
        Looper looper = handler.getLooper();
        for (int i = 0; i < 4; i++) {
            arrayList.add(new MetadataTrackRenderer(metadataOutput, looper));
        }
        arrayList.add(new MotionDataRenderer());
        arrayList.add(new ImageFrameRenderer(new BitmapDecoderFactory(context), null));
        return (MediaRenderer[]) arrayList.toArray(new MediaRenderer[0]);
    }

    @Override
    public final MediaRenderer createAudioRenderer(MediaRenderer renderer, Handler handler, PlayerListener listener) {
        byte trackType = renderer.trackType;
        return null;
    }
}
