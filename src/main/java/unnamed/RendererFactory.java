/*
 * Supplies renderers for a playback pipeline, creating each one lazily and caching it in a field
 * so later calls return the same instance. createRenderers returns an audio, a video and an image
 * renderer. createVideoRenderer returns a cached fallback video renderer only when decoder
 * fallback is enabled and the given renderer is a TunedVideoRenderer. It returns null when
 * fallback is off or the renderer is of an unrecognized type.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Objects;

public final class RendererFactory implements RendererProvider {
   public final Context context;
   public final RendererConfig renderersFactory;
   public final CodecSelector mediaCodecSelector;
   public final FileRecordStore drmSessionManager;
   public final int allowedJoiningTimeMs;
   public final boolean enableDecoderFallback;
   public CodecAudioRenderer audioRenderer;
   public StillImageRenderer cueRenderer;
   public TunedVideoRenderer audioFallbackRenderer;
   public TunedVideoRenderer videoFallbackRenderer;

   public RendererFactory(Context context, RendererConfig renderersFactory, CodecSelector mediaCodecSelector, FileRecordStore drmSessionManager, int allowedJoiningTimeMs, boolean enableDecoderFallback, Options options, long extensionRendererMode) {
      super();
      this.context = context;
      this.renderersFactory = renderersFactory;
      this.mediaCodecSelector = mediaCodecSelector;
      this.drmSessionManager = drmSessionManager;
      this.allowedJoiningTimeMs = allowedJoiningTimeMs;
      this.enableDecoderFallback = enableDecoderFallback;
   }

   /**
    * Looks up the period's index by uid and compares it with getPeriodCount() - 1; with 5 periods
    * only index 4 qualifies.
    */
   public static boolean isLastInGroup(PeriodTimeline timeline, PeriodId mediaPeriod) {
      return timeline.getPeriodIndex(mediaPeriod.periodUid) == timeline.getPeriodCount() - 1;
   }

   @Override
   public final MediaRenderer createVideoRenderer(MediaRenderer mediaCodecVideoRenderer, Handler eventHandler, RendererListener notifier) {
      if (this.enableDecoderFallback) {
         if (mediaCodecVideoRenderer instanceof TunedVideoRenderer) {
            TunedVideoRenderer renderer = this.videoFallbackRenderer;
            if (renderer == null) {
               Context context = this.context;
               PendingVideoSink sink = new PendingVideoSink(context);
               // The first caller's handler and notifier are kept; later calls get this same
               // instance regardless of their arguments.
               return this.videoFallbackRenderer = new TunedVideoRenderer(this, context, eventHandler, notifier, sink);
            }

            return renderer;
         }

         if (mediaCodecVideoRenderer instanceof SpecializedRenderer) {
            throw null;
         }
      }

      return null;
   }

   @Override
   public final MediaRenderer[] createRenderers(Handler eventHandler, RendererListener videoRendererEventListener, RendererListener audioRendererEventListener, RendererListener textRendererOutput, RendererListener metadataRendererOutput) {
      ArrayList renderers = new ArrayList();
      CodecAudioRenderer audio = this.audioRenderer;
      if (audio == null) {
         RendererConfig config = this.renderersFactory;
         // getClass() acts as a null check, so a null config throws here before any audio objects
         // are built.
         config.getClass();
         AudioSinkAdapter adapter = new AudioSinkAdapter(config, this.allowedJoiningTimeMs);
         AudioProcessorChain chain = new AudioProcessorChain(adapter);
         // Cached like the others; later calls ignore their handler and listener arguments.
         audio = this.audioRenderer = new CodecAudioRenderer(this.context, eventHandler, audioRendererEventListener, chain, this.renderersFactory);
      }

      renderers.add(audio);
      CodecSelector selector = this.mediaCodecSelector;
      selector.getClass();
      // Held in audioFallbackRenderer, separate from the videoFallbackRenderer used by
      // createVideoRenderer, so the two paths build distinct instances.
      TunedVideoRenderer video = this.audioFallbackRenderer;
      if (video == null) {
         Context context = this.context;
         PendingVideoSink sink = new PendingVideoSink(context);
         video = this.audioFallbackRenderer = new TunedVideoRenderer(this, context, eventHandler, videoRendererEventListener, sink);
      }

      renderers.add(video);
      StillImageRenderer image = this.cueRenderer;
      if (image == null) {
         FileRecordStore store = this.drmSessionManager;
         // requireNonNull makes a missing store fail here rather than inside the renderer.
         image = new StillImageRenderer(Objects.requireNonNull(store), selector);
         this.cueRenderer = image;
      }

      renderers.add(image);
      // Order is fixed: audio, then video, then image.
      return (MediaRenderer[])renderers.toArray(new MediaRenderer[0]);
   }
}
