/*
 * Releases decoded video frames in timestamp order. It asks a frame decider what to do with the
 * oldest queued timestamp and acts on the answer until the queue is empty or a code ends the loop.
 * The two constructors build two field layouts, one read by renderPending and one by drainQueue,
 * so each method works only on an instance from its matching constructor. Both loops track the
 * last sync time and output timestamp, announce a frame size only when it changes, and pass
 * rendered frames to a sink with a release time.
 */
package unnamed;

import android.os.SystemClock;

public final class VideoFrameScheduler {
    /**
     * A change in the sync value stored for a timestamp updates this field and moves the decider
     * to state 2.
     */
    public long lastSyncTime;
    public Object currentColor;
    public final Object renderer;
    public final Object frameBuffer;
    public final Object queue;
    public final Object callback;
    public final Object timings;
    public final Object formats;
    public final Object timestamps;
    /**
     * Starts at Long.MIN_VALUE + 1 and is not updated by the methods in this class.
     */
    public long lastInputTime;
    public Object format;
    /**
     * Starts at Long.MIN_VALUE + 1; both loops set it to each timestamp they handle.
     */
    public long lastOutputTime;
    public long lastRenderTime;

    /**
     * The drainQueue layout. The timestamp queue starts empty with 16 slots, head 0, tail -1, and
     * capacityMask 15 to match the array length.
     */
    public VideoFrameScheduler(CacheEntry l,
                               FrameDecider cn,
                               FrameListener listener,
                               MediaClock clock) {
        this.currentColor = l;
        this.renderer = cn;
        this.frameBuffer = listener;
        this.queue = clock;
        this.callback = new FrameBuffer();
        this.timings = new LongMap((byte) 1);
        this.formats = new LongMap((byte) 1);
        ScratchBuffer buffer = new ScratchBuffer((byte) 1);
        buffer.head = 0;
        buffer.tail = -1;
        buffer.size = 0;
        buffer.values = new long[16];
        buffer.capacityMask = 15;
        this.timestamps = buffer;
        this.lastInputTime = -9223372036854775807L;
        this.format = VideoSize2.DEFAULT;
        this.lastOutputTime = -9223372036854775807L;
        this.lastRenderTime = -9223372036854775807L;
    }

    /**
     * Repeatedly handles the oldest queued timestamp c. Codes 0 and 1 poll and render it, and
     * codes 2 and 3 poll it and release its pending frame. Code 4 only records lastOutputTime and
     * leaves c queued. Code 5 returns, and any other code is logged and then returns.
     */
    public final void renderPending(long positionUs, long elapsedRealtimeUs) {
        FileRecordStore e = (FileRecordStore) this.renderer;
        CodecHost v = (CodecHost) e.host;
        FrameBuffer ac = (FrameBuffer) this.timings;
        Object nn = this.callback;
        FrameDecisionSource decider = (FrameDecisionSource) nn;
        MediaClock l = (MediaClock) this.format;
        ScratchBuffer j = (ScratchBuffer) this.frameBuffer;

        while (j.size != 0) {
            long c = j.peek();
            Long l3 = (Long) ((LongMap) this.timestamps).get(c);
            if (l3 != null && l3.longValue() != lastSyncTime) {
                lastSyncTime = l3;
                decider.setState(2);
            }

            // Timestamps are scaled by 1000 for the clock, so timestamp 33 sets position 33000.
            l.setPositionUs(1000L * c);
            int r = ((FrameDecisionSource) nn).decide(c, positionUs, elapsedRealtimeUs, lastSyncTime, false, false, l.getPositionUs(), l.playbackRate, ac);
            // The listener hears about every frame except codes 4 and 5, together with the time
            // the decider wrote into the FrameBuffer.
            if (r != 5 && r != 4) {
                ((FrameListener) this.queue).notifyFrame(c, ac.time);
            }

            if (r != 0 && r != 1) {
                if (r != 2 && r != 3) {
                    if (r != 4) {
                        if (r == 5) {
                            return;
                        }
                        Logger.warn(String.valueOf(r));
                        return;
                    }
                    this.lastOutputTime = c;
                } else {
                    this.lastOutputTime = c;
                    j.poll();
                    v.executor.execute(new FrameTask(e, (byte) 1));
                    ((PendingFrame) v.pendingQueue.remove()).release();
                }
            } else {
                this.lastOutputTime = c;
                boolean redrawFrame = r == 0;
                long f1 = j.poll();
                VideoSize s = (VideoSize) ((LongMap) this.formats).get(f1);
                // A size is announced only when it differs from DEFAULT and from the last
                // announced size kept in currentColor, so a repeated size triggers one format
                // update.
                if (s != null && !s.equals(VideoSize.DEFAULT) && !s.equals((VideoSize) this.currentColor)) {
                    this.currentColor = s;
                    FormatBuilder builder = new FormatBuilder();
                    builder.width = s.width;
                    builder.height = s.height;
                    builder.sampleMime = ListFactory.singleton("video/raw");
                    e.format = new androidx.media3.common.b(builder);
                    v.executor.execute(new DispatchTask(e, s, (byte) 19));
                }

                // Code 0 releases at the current System.nanoTime; code 1 uses the renderTime
                // computed by the decider.
                long renderTime = redrawFrame ? System.nanoTime() : ac.renderTime;
                // The surface task is queued only on entry into state 3, and only when an output
                // surface exists.
                boolean render = decider.state != 3;
                decider.state = 3;
                decider.owner.getClass();
                decider.lastTime = TimeUtil.toMicros(SystemClock.elapsedRealtime());
                if (render && v.outputSurface != null) {
                    v.executor.execute(new FrameTask(e, (byte) 0));
                }

                androidx.media3.common.b frameFormat = (androidx.media3.common.b) e.format;
                // A missing format falls back to an empty one, so render never receives null.
                if (frameFormat == null) {
                    FormatBuilder emptyBuilder = new FormatBuilder();
                    frameFormat = new androidx.media3.common.b(emptyBuilder);
                }

                v.renderSink.render(f1, renderTime, frameFormat, null);
                ((PendingFrame) v.pendingQueue.remove()).render(renderTime);
            }
        }
    }

    /**
     * The same decision loop for the drainQueue layout. The oldest timestamp is read from the ring
     * without removing it and its sync value is taken from the map. The decider's code then
     * selects rendering (0, 1), releasing (2, 3), recording only (4) or returning (any other
     * code).
     */
    public final void drainQueue(long positionUs, long elapsedRealtimeUs) {
        CacheEntry m = (CacheEntry) this.currentColor;
        CodecSession wl = (CodecSession) m.host;

        while (true) {
            ScratchBuffer timestamps = (ScratchBuffer) this.timestamps;
            int size = timestamps.size;
            if (size == 0) {
                return;
            }

            LongMap syncTimes = (LongMap) this.formats;
            if (size == 0) {
                Logger.logEmpty();
                return;
            }

            long timestampUs = ((long[]) timestamps.values)[timestamps.head];
            Long l = (Long) syncTimes.take(timestampUs);
            Object e = this.renderer;
            if (l != null && l.longValue() != this.lastSyncTime) {
                this.lastSyncTime = l;
                ((FrameDecider) e).notifyEvent(2);
            }

            MediaClock k = (MediaClock) this.queue;
            // Scales the timestamp by 1000 for the clock, for example 33 becomes 33000.
            k.setTimeUs(1000L * timestampUs);
            FrameDecider cn = (FrameDecider) e;
            long d = this.lastSyncTime;
            FrameBuffer f = (FrameBuffer) this.callback;
            int e1 = cn.decide(timestampUs, positionUs, elapsedRealtimeUs, d, false, false, k.getTimeUs(), k.playbackRate, f);
            if (e1 != 5 && e1 != 4) {
                ((FrameListener) this.frameBuffer).notifyFrameDrained(timestampUs, f.time);
            }

            // index starts at 1 and drops to 0 when the decider was already in state 3, so the
            // surface task runs only on entry into state 3.
            int index = 1;
            if (e1 != 0 && e1 != 1) {
                if (e1 != 2 && e1 != 3) {
                    if (e1 != 4) {
                        return;
                    }
                    lastOutputTime = timestampUs;
                    continue;
                }
                lastOutputTime = timestampUs;
                timestamps.removeFirst();
                FrameRunnable sl = new FrameRunnable(m, (byte) 1);
                wl.executor.execute(sl);
                ((RenderRequest) wl.pendingQueue.remove()).release();
                continue;
            }
            lastOutputTime = timestampUs;
            long positionUsx = timestamps.removeFirst();
            VideoSize2 hj = (VideoSize2) ((LongMap) this.timings).take(positionUsx);
            // Only a size that differs from DEFAULT and from the last one stored in format leads
            // to a new format and a size task.
            if (hj != null && !hj.equals(VideoSize2.DEFAULT) && !hj.equals((VideoSize2) this.format)) {
                this.format = hj;
                FormatBuilder2 kca1 = new FormatBuilder2();
                kca1.width = hj.width;
                kca1.height = hj.height;
                kca1.setSampleMime("video/raw");
                m.format = new FormatHolder(kca1);
                FrameRunnable sl = new FrameRunnable(m, hj);
                wl.executor.execute(sl);
            }

            // Code 0 releases at the current System.nanoTime; code 1 uses the renderTime computed
            // by the decider.
            long releaseTime = e1 == 0 ? System.nanoTime() : f.renderTime;
            int previousState = cn.state;
            cn.state = 3;
            cn.owner.getClass();
            cn.lastTime = TimeConverter.toMicros(SystemClock.elapsedRealtime());
            if (previousState == 3) {
                index = 0;
            }

            if (index != 0 && wl.outputSurface != null) {
                FrameRunnable sl = new FrameRunnable(m, (byte) 0);
                wl.executor.execute(sl);
            }

            FormatHolder tda1 = (FormatHolder) m.format;
            if (tda1 == null) {
                FormatBuilder2 kca1 = new FormatBuilder2();
                tda1 = new FormatHolder(kca1);
            }

            wl.sink.render(positionUsx, releaseTime, tda1, null);
            // The matching render request is removed and notified with the same release time
            // passed to the sink, keeping requests in step with consumed timestamps.
            RenderRequest dm = (RenderRequest) wl.pendingQueue.remove();
            dm.target.onFrameRendered(dm.frameId, dm.frameData, releaseTime);
        }
    }

    /**
     * The renderPending layout; here currentColor holds the last announced VideoSize and format
     * holds the clock.
     */
    public VideoFrameScheduler(FileRecordStore e, FrameDecisionSource nn, FrameListener listener, MediaClock clock) {
        this.renderer = e;
        this.callback = nn;
        this.queue = listener;
        this.format = clock;
        this.timings = new FrameBuffer();
        this.formats = new LongMap((byte) 0);
        this.timestamps = new LongMap((byte) 0);
        this.frameBuffer = new ScratchBuffer((byte) 0);
        this.lastInputTime = -9223372036854775807L;
        this.currentColor = VideoSize.DEFAULT;
        this.lastOutputTime = -9223372036854775807L;
        this.lastRenderTime = -9223372036854775807L;
    }
}
