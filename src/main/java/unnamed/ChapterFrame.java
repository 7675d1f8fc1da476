/*
 * Models an ID3 chapter frame, tagged CHAP, with an id, start and end times, start and end offsets
 * and nested sub-frames. The constructor checks the time order and looks for a title, and equals
 * and hashCode compare frames by value.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterFrame extends Frame implements ChapterMarker {
    public final String chapterId;
    public final int endTime;
    public final long endOffset;
    public final int startTime;
    public final long startOffset;
    public final Frame[] subFrames;

    public ChapterFrame(String chapterId, int startTime, int endTime, long startOffset, long endOffset, Frame[] subFrames) {
        super("CHAP");
        MediaUiUtils.ensureCondition(startTime <= endTime);
        this.chapterId = chapterId;
        this.startTime = startTime;
        this.endTime = endTime;
        String chapterTitle = null;
        // The loop stops at the first TIT2 text frame that has at least one value and takes that
        // frame's first value. Frames of other types are passed over.
        for (Frame subFrame : subFrames) {
            if (subFrame instanceof TextFrame) {
                TextFrame textSubFrame = (TextFrame) subFrame;
                if (textSubFrame.id.equals("TIT2") && !textSubFrame.values.isEmpty()) {
                    chapterTitle = (String) textSubFrame.values.get(0);
                    break;
                }
            }
        }
        if (chapterTitle != null) {
            LocalizedString localizedTitle = new LocalizedString(null, chapterTitle);
        }
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChapterFrame.class != o.getClass()) {
            return false;
        }
        ChapterFrame other = (ChapterFrame) o;
        return this.startTime == other.startTime && this.endTime == other.endTime && this.startOffset == other.startOffset && this.endOffset == other.endOffset && this.chapterId.equals(other.chapterId) && Arrays.equals(this.subFrames, other.subFrames);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31. The offsets are cast to int, so only their low 32 bits count.
        // subFrames is left out of the hash. A null chapterId would fail here, as it would in
        // equals.
        int i = 527 + this.startTime;
        return (((((((i * 31) + this.endTime) * 31) + ((int) this.startOffset)) * 31) + ((int) this.endOffset)) * 31) + this.chapterId.hashCode();
    }
}
