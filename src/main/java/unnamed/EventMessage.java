/*
 * Carries an event target, flags and a timestamp, and either replays them to a listener or writes
 * a cue batch as a media sample. The first two constructors set kind 0 or 1 for apply, which calls
 * reportCount for kind 0 and reportCountUpdate otherwise. The third constructor binds a
 * MessageChannel for accept, which packs the batch's items into a marshalled Bundle, writes those
 * bytes to the channel's output and queues one sample for them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

public final class EventMessage extends Object implements Consumer, Handler {
    /**
     * Fixed by the constructor used: 0, 1 or 2.
     */
    public final byte kind;
    public final Object target;
    public final int flags;
    public final long timestampUs;

    @Override
    public final void apply(Object obj) {
        byte b = this.kind;
        long timeUs = this.timestampUs;
        int eventFlags = this.flags;
        EventTarget eventTarget = (EventTarget) this.target;
        EventListener listener = (EventListener) obj;
        switch (b) {
            case 0:
                listener.reportCount(eventTarget, eventFlags, timeUs);
                return;
            default:
                listener.reportCountUpdate(eventTarget, eventFlags, timeUs);
                return;
        }
    }

    public EventMessage(EventTarget eventTarget, int flags, long timestampUs) {
        this.kind = (byte) 0;
        this.target = eventTarget;
        this.flags = flags;
        this.timestampUs = timestampUs;
    }

    public EventMessage(EventTarget eventTarget, int flags, long timestampUs, long extraTimeUs) {
        this.kind = (byte) 1;
        this.target = eventTarget;
        this.flags = flags;
        this.timestampUs = timestampUs;
    }

    public EventMessage(MessageChannel messageChannel, long timestampUs, int flags) {
        this.kind = (byte) 2;
        this.target = messageChannel;
        this.timestampUs = timestampUs;
        this.flags = flags;
    }

    @Override
    public final void accept(Object obj) {
        MessageChannel messageChannel = (MessageChannel) this.target;
        TimedBatch cueBundle = (TimedBatch) obj;
        messageChannel.format.getClass();
        Defaults items = cueBundle.items;
        long timeUs = cueBundle.timeUs;
        // The codec converts each item to a Bundle, and the list is sized up front from
        // items.size().
        CueBundleCodec cueBundleCodec = new CueBundleCodec((byte) 2);
        ArrayList arrayList = new ArrayList(items.size());
        int size = items.size();
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            arrayList.add((Bundle) cueBundleCodec.apply(item));
        }
        // The converted items are stored under key "c" and the batch time under key "d". The
        // Bundle is then flattened through a Parcel to a byte array, and the Parcel is recycled
        // once marshalled.
        Bundle cueBundle2 = new Bundle();
        cueBundle2.putParcelableArrayList("c", arrayList);
        cueBundle2.putLong("d", timeUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(cueBundle2);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        ByteCursor byteCursor = messageChannel.cursor;
        // The cursor is reset to exactly these bytes before writeData reads bytes.length of them.
        byteCursor.reset(bytes.length, bytes);
        messageChannel.output.writeData(bytes.length, byteCursor);
        long offsetUs = cueBundle.offsetUs;
        androidx.media3.common.b format = messageChannel.format;
        long sampleTimeUs = this.timestampUs;
        // If offsetUs is Long.MIN_VALUE + 1, format.u must be Long.MAX_VALUE and the constructor's
        // timestamp is used. Otherwise, a u of Long.MAX_VALUE adds offsetUs to the timestamp, and
        // any other u gives offsetUs + u. For example, timestamp 1000 with offset 500 gives 1500,
        // or 700 if u is 200.
        if (offsetUs == -9223372036854775807L) {
            MediaUiUtils.assertCondition(format.u == Long.MAX_VALUE);
        } else {
            long subsampleOffset = format.u;
            if (subsampleOffset == Long.MAX_VALUE) {
                sampleTimeUs += offsetUs;
            } else {
                sampleTimeUs = offsetUs + subsampleOffset;
            }
        }
        // The lowest flag bit is always set on the queued sample, which covers the whole byte
        // array at offset 0.
        messageChannel.output.queueSample(sampleTimeUs, this.flags | 1, bytes.length, 0, null);
    }
}
