/*
 * Two unrelated callbacks share one class, chosen by the constructor. One removes clips by id from
 * an EditState; the other adds the selection outline of a text range to a PathSink. The start, end
 * and payload fields are fixed at construction and read only by onValue, whose branch the opcode
 * picks.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TimelineEditHandler implements ValueCallback {

    public final byte opcode;
    /**
     * start and end mean different things per opcode. For 0, end is the clip id to remove and
     * start is a value stored into the state. For 1, both are text offsets mapped through the
     * span.
     */
    public final int start;
    public final Object payload;
    public final int end;

    public TimelineEditHandler(PathSink pathSink, int start, int end) {
        this.opcode = 1;
        this.payload = pathSink;
        this.start = start;
        this.end = end;
    }

    public TimelineEditHandler(final int start, final int end, final String str) {
        this.opcode = 0;
        this.start = start;
        this.payload = str;
        this.end = end;
    }

    @Override
    public final Object onValue(Object obj) {
        switch (this.opcode) {
            case 0:
                String projectName = (String) this.payload;
                EditState editState = (EditState) obj;
                Set set = EditorViewModel.basicTools;
                editState.getClass();
                List list = editState.clips;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    // Every clip whose id equals end is dropped, so all duplicates of that id go.
                    if (((Clip2) obj2).clipId != this.end) {
                        arrayList.add(obj2);
                    }
                }
                JoinInfo joinInfo = JobScheduler.DEFAULT;
                // Joins are recomputed from the unfiltered list, so removeJoins still sees the
                // removed clip.
                List removeJoins = JobScheduler.removeJoins(list, editState.joins, new IntAction(this.end, (byte) 6));
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, arrayList, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, this.start, projectName, 0, null, null, false, false, 0.0f, false, 0, null, 0, removeJoins, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, 1073739775, -1025);
            default:
                PathSink ps = (PathSink) this.payload;
                TextSpan textSpan = (TextSpan) obj;
                LayoutRef layoutRef = textSpan.layout;
                int startOffset = textSpan.mapOffset(this.start);
                int endOffset = textSpan.mapOffset(this.end);
                LayoutInfo layoutInfo = layoutRef.layoutInfo;
                CharSequence charSequence = layoutRef.text;
                // Mapped offsets must satisfy 0 <= start <= end <= length; otherwise
                // failIllegalArgument receives a message with the range. For example, start 5 and
                // end 3 fail.
                if (startOffset < 0 || startOffset > endOffset || endOffset > charSequence.length()) {
                    int length = charSequence.length();
                    StringBuilder message = HashUtils.startMessage("start(", startOffset, ") or end(", endOffset, ") is out of range [0..");
                    message.append(length);
                    message.append("], or start > end!");
                    ThrowHelpers.failIllegalArgument(message.toString());
                }
                Path path = new Path();
                if (layoutRef.rectSelection) {
                    float lineLeft = layoutInfo.positionOf(startOffset, false);
                    float lineRight = layoutInfo.positionOf(endOffset, false);
                    path.addRect(Math.min(lineLeft, lineRight), layoutRef.lineTop(0), Math.max(lineLeft, lineRight), layoutRef.lineBottom(0), Path.Direction.CW);
                } else {
                    layoutInfo.layout.getSelectionPath(startOffset, endOffset, path);
                    // The layout's selection path is shifted down by topPadding; the shift is
                    // skipped when the padding is zero or the path is empty.
                    int topPadding = layoutInfo.topPadding;
                    if (topPadding != 0 && !path.isEmpty()) {
                        path.offset(0.0f, topPadding);
                    }
                }
                // The finished path is translated by a Matrix built from the raw bits of
                // textSpan.position and appended to ps.target at zero offset.
                long current = Float.floatToRawIntBits(textSpan.position) & 0xFFFFFFFFL;
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (current >> 32)), Float.intBitsToFloat((int) (current & 0xFFFFFFFFL)));
                path.transform(matrix);
                ps.target.addPath(path, 0.0f, 0.0f);
                return jt6.a;
        }
    }
}
