/*
 * Claims the extractor's single active-task slot with a compare-and-set and then prepares or seeks
 * the shared player, returning a status string. When useCache is true, a new player is built
 * first, releasing any old one; it is bound to the looper of the extractor's handler and uses a
 * BufferLoadControl with 1000 ms minimum and maximum buffers and zero playback thresholds. The
 * video effect list holds the caller's effects, then a default effect, then a renderer factory
 * bound to the extractor state. When prepare is true the media item is loaded from scratch and the
 * last-frame state is cleared; otherwise the loaded item is kept and only a seek is issued.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FrameExtractorTask implements CompleterResolver {
    public final FrameExtractorInternal state;
    public final FrameExtractor params;
    public final boolean useCache;
    public final boolean prepare;

    public FrameExtractorTask(FrameExtractorInternal frameExtractorInternal, FrameExtractor frameExtractor, boolean z, boolean z2) {
        this.state = frameExtractorInternal;
        this.params = frameExtractor;
        this.useCache = z;
        this.prepare = z2;
    }

    @Override
    public final Object processTask(Completer completer) {
        FrameExtractorInternal frameExtractorInternal = this.state;
        AtomicBoolean isPrepared = (AtomicBoolean) frameExtractorInternal.prepared;
        AtomicReference atomicTaskRef = (AtomicReference) frameExtractorInternal.activeTask;
        // Only one task may be active at a time.
        do {
            // A failed compare-and-set loops again only when the slot reads null on the next
            // check, meaning it was cleared between the two calls; if another completer still
            // holds it, the loop exits to the conflict path.
            if (atomicTaskRef.compareAndSet(null, completer)) {
                FrameExtractor frameExtractor = this.params;
                boolean z = this.useCache;
                boolean z2 = this.prepare;
                if (z) {
                    PlayerOwner playerOwner = (PlayerOwner) frameExtractorInternal.player;
                    if (playerOwner != null) {
                        playerOwner.release();
                    }
                    Context context = (Context) frameExtractor.getSource();
                    ExtractorSet extractorSet = new ExtractorSet();
                    SourceFactory sourceFactory = new SourceFactory(context, extractorSet);
                    HashMap map = new HashMap<>();
                    map.put(PlayerIdentity.DEFAULT.name, 144179200);
                    // These checks match the values passed to BufferLoadControl below: both
                    // playback thresholds are 0, the minimum buffer of 1000 must be at least those
                    // thresholds, and the maximum buffer of 1000 must be at least the minimum.
                    BufferLoadControl.checkAtLeast(0, 0, "bufferForPlaybackMs", "0");
                    BufferLoadControl.checkAtLeast(0, 0, "bufferForPlaybackAfterRebufferMs", "0");
                    BufferLoadControl.checkAtLeast(1000, 0, "minBufferMs", "bufferForPlaybackMs");
                    BufferLoadControl.checkAtLeast(1000, 0, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                    BufferLoadControl.checkAtLeast(1000, 1000, "maxBufferMs", "minBufferMs");
                    BufferAllocator bufferAllocator = new BufferAllocator((byte) 1);
                    BufferLoadControl loadControl = new BufferLoadControl(bufferAllocator, 1000, 1000, 1000, 0, 0, 0, 0, false, map);
                    FrameRenderersFactory renderersFactory = new FrameRenderersFactory(frameExtractorInternal, frameExtractor);
                    InstanceProvider instanceProvider = new InstanceProvider(renderersFactory, (byte) 2);
                    MediaSourceSupplier mediaSourceSupplier = new MediaSourceSupplier(sourceFactory, (byte) 0);
                    PlayerBuilder playerBuilder = new PlayerBuilder(context, instanceProvider, mediaSourceSupplier);
                    playerBuilder.setLoadControl(loadControl);
                    Looper looper = ((Handler) frameExtractorInternal.handler).getLooper();
                    // The builder is checked as not yet built before each setter, and the player
                    // is bound to the looper of the extractor's handler.
                    MediaUiUtils.assertCondition(!playerBuilder.built);
                    looper.getClass();
                    playerBuilder.looper = looper;
                    MediaUiUtils.assertCondition(!playerBuilder.built);
                    playerBuilder.timeoutMs = -2000;
                    final PlayerOwner playerOwnerA = playerBuilder.build();
                    // The new player is stored on the shared state before the listener is
                    // attached, so later tasks with useCache false reuse it.
                    frameExtractorInternal.player = playerOwnerA;
                    playerOwnerA.addListener(new PlayerListener(frameExtractorInternal));
                    ((PlayerOwner) frameExtractorInternal.player).setPlayWhenReady(false);
                }
                ContextRendererFactory contextRendererFactory = new ContextRendererFactory(frameExtractorInternal);
                List list = (List) frameExtractor.getPrimary();
                ByteRange byteRange = (ByteRange) frameExtractor.getSecondary();
                // The order is fixed: the caller's effects first, then the default effect, and the
                // renderer factory last.
                ListBuilder listBuilder = new ListBuilder(4);
                listBuilder.addAll(list);
                listBuilder.add(FrameExtractorInternal.DEFAULT_EFFECT);
                listBuilder.add(contextRendererFactory);
                final Alignment alignmentG = listBuilder.build();
                PlayerOwner playerOwner2 = (PlayerOwner) frameExtractorInternal.player;
                // If useCache is false and no player has ever been built, this throws
                // NullPointerException after the slot has already been claimed.
                playerOwner2.getClass();
                // The prepare path clears lastFrame, marks the state prepared, sets lastPositionUs
                // to Long.MIN_VALUE + 1, applies effects, sets the media item from getState and
                // seek parameters, then prepares; the other path marks it unprepared and seeks to
                // getCounter() without reloading media.
                if (z2) {
                    frameExtractorInternal.lastFrame = null;
                    isPrepared.set(true);
                    frameExtractorInternal.lastPositionUs = -9223372036854775807L;
                    playerOwner2.setVideoEffects(alignmentG);
                    playerOwner2.setMediaItems(Defaults.listOf((MediaEntry) frameExtractor.getState()));
                    playerOwner2.setSeekParameters(byteRange);
                    playerOwner2.prepare();
                } else {
                    isPrepared.set(false);
                    playerOwner2.setVideoEffects(alignmentG);
                    playerOwner2.setSeekParameters(byteRange);
                    playerOwner2.seekTo(5, frameExtractor.getCounter());
                }
                return "FrameExtractorInternal.processTask - scheduled";
            }
        } while (atomicTaskRef.get() == null);
        // This is reached only when another completer holds the slot; that completer is left
        // untouched, and this one fails at once.
        completer.setException(new IllegalStateException("Another task is already active"));
        return "FrameExtractorInternal.processTask - conflict";
    }
}
