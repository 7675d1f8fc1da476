/*
 * Uses one long, deadlineNanos, both as a deadline compared with System.nanoTime and as a cached
 * duration parsed from a media buffer. readDuration walks the parsed boxes to the first
 * ContainerBox and then to its first MediaHeaderBox, converting the duration by its timescale.
 * onPresented acts only for the stream's current presentation and posts the stored value to the
 * renderer events handler in a PresentationTask.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class FlacFrameHolder implements PresentationListener {

    public long deadlineNanos;

    private long durationMillis;

    public FlacFrameHolder(Config config) {
        SqlPlaceholders.checkNotNull(config);
    }

    /**
     * Returns the time left until deadlineNanos and never goes negative; a deadline already passed
     * gives 0.
     */
    public final long remainingNanos() {
        return Math.max(0L, deadlineNanos - System.nanoTime());
    }

    /**
     * Parses the buffer once and caches the header's duration scaled by 1000 over its timescale;
     * returns 0 when parsing fails.
     */
    public final long readDuration(ByteBuffer byteBuffer) {
        // Any positive cached value is returned without parsing; a failed parse returns 0 and
        // leaves the field unchanged, so the next call tries again.
        if (durationMillis > 0L)
            return durationMillis;
        try {
            if (false) {
                throw (IOException) null;
            }
            // The duplicate keeps the caller's position and limit untouched, and flipping it makes
            // the bytes written so far readable from offset zero.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).flip();
            ByteSource byteSource = new ByteSource(duplicate);
            BoxContainer file = new BoxParser(byteSource, NoOpHandler.INSTANCE);
            ArrayList boxes = file.boxes;
            // Boxes are wrapped in a LazyBoxList only while the parser has a data source and its
            // cursor is not at END_CURSOR.
            Iterator iterator = (file.dataSource != null && file.cursor != BoxContainer.END_CURSOR ? new LazyBoxList(boxes, file) : boxes).iterator();
            MediaHeaderBox mediaHeaderBox;
            BoxContainer containerBox;
            while (true) {
                boolean hasNext = iterator.hasNext();
                mediaHeaderBox = null;
                if (!hasNext) {
                    containerBox = null;
                    break;
                }
                ParsedBox box = (ParsedBox) iterator.next();
                if (box instanceof ContainerBox) {
                    containerBox = (ContainerBox) box;
                    break;
                }
            }
            // If no ContainerBox or MediaHeaderBox was found, the null dereference raises a
            // RuntimeException, which the catch turns into 0.
            ArrayList innerBoxes = containerBox.boxes;
            for (Object child : containerBox.dataSource != null && containerBox.cursor != BoxContainer.END_CURSOR ? new LazyBoxList(innerBoxes, containerBox) : innerBoxes) {
                if (child instanceof MediaHeaderBox) {
                    mediaHeaderBox = (MediaHeaderBox) child;
                    break;
                }
            }

            // Converts the duration with 1000 times duration divided by timescale; duration 90000
            // at timescale 90000 gives 1000.
            return durationMillis = mediaHeaderBox.duration * 1000L / mediaHeaderBox.timescale;
        } catch (RuntimeException | IOException exception) {
            return 0L;
        }
    }

    @Override
    public final void onPresented(Object obj) {
        Presentation presentation = (Presentation) obj;
        long millis = durationMillis;
        Stream stream = presentation.stream;
        // Events from a presentation that is no longer the stream's current one are ignored.
        if (presentation == stream.current) {
            AdResult adResult = stream.listener;
            if (adResult != null) {
                FrameRenderer renderer = (FrameRenderer) adResult.target;
                renderer.framePresented = true;
                RendererEvents events = renderer.events;
                Handler handler = events.handler;
                if (handler != null) {
                    // The value read before these checks is posted to the handler's thread;
                    // nothing is posted when there is no handler.
                    handler.post(new PresentationTask(events, millis));
                }
            }
        }
    }

    public FlacFrameHolder() {}
}
