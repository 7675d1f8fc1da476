/*
 * Wraps a single mapper and adapts its input and output to one of several uses, chosen by a byte
 * kind fixed at construction. The uses are UI callbacks whose result is ignored, building an
 * ImageView, editing the selected title or the transitions of an editor state, reading a gesture
 * flag, looking up a quality value and recording snapshot ids. Most kinds cast the input to the
 * type their case expects, so a mismatched input raises ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TaggedMapper implements ValueMapper {
    // Selects which of the merged behaviours transform() runs.
    public final byte kind;
    public final ValueMapper delegate;

    public TaggedMapper(ValueMapper valueMapper, byte b) {
        this.kind = b;
        this.delegate = valueMapper;
    }

    @Override
    public final Object transform(Object obj) {
        Boolean valueOf = null;
        switch (this.kind) {
            case 0:
                // Unboxing and reboxing means a null input throws; the mapper's result is ignored
                // and TRUE is always returned.
                this.delegate.transform(Float.valueOf(((Float) obj).floatValue()));
                return Boolean.TRUE;
            case 1:
                // Kinds 1 and 7 ignore the input, pass a fixed zero and return jy5.a.
                this.delegate.transform(0.0f);
                return jy5.a;
            case 2:
                Context context = (Context) obj;
                // The view is center-cropped and hidden from accessibility before the mapper
                // configures it, and that same view is returned.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                this.delegate.transform(imageView);
                return imageView;
            case 3: {
                EditState editState3 = (EditState) obj;
                Set set = EditorViewModel.KEPT_KEYS;
                EditClip selectedTitleClip = editState3.getSelectedTitleClip();
                // With no selected title clip, or when the mapper returns an equal title, the
                // input state is returned unchanged.
                if (selectedTitleClip != null) {
                    TitleData title = selectedTitleClip.title;
                    TitleData editedTitle = (TitleData) this.delegate.transform(title);
                    if (!ValueUtils.areEqual(editedTitle, title)) {
                        Iterable iterable = editState3.clips;
                        ArrayList arrayList = new ArrayList(CollectionUtils.estimatedSize(iterable, 10));
                        for (EditClip clip : (Iterable<EditClip>) iterable) {
                            // Every clip whose id matches the selected clip gets the new title,
                            // and all clips keep their positions.
                            if (clip.id == selectedTitleClip.id) {
                                ClipEdge defaultEdge = TransitionUtils.DEFAULT_EDGE;
                                clip = TransitionUtils.withTitle(clip, editedTitle);
                            }
                            arrayList.add(clip);
                        }
                        // arrayList is the only non-default argument passed to this copy.
                        editState3 = EditState.copy$default(editState3, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null,
                                false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null,
                                null, null, null, null, null, null, false, false, false, null, arrayList, null, 0.0f,
                                false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0,
                                null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false,
                                false, false, false, null, null, null, null, null, false, false, null, null, null,
                                null, 0, false, -1, -257, 8388607);
                    }
                }
                return editState3;
            }
            case 4:
                EditState editState4 = (EditState) obj;
                Set set2 = EditorViewModel.KEPT_KEYS;
                int i = editState4.currentJoin;
                Iterable iterable = editState4.joins;
                ArrayList arrayList = new ArrayList(CollectionUtils.estimatedSize(iterable, 10));
                Iterator it = iterable.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    // i2 goes negative only after int overflow, that is, more than
                    // Integer.MAX_VALUE joins, and this is reported instead of wrapping.
                    if (i2 < 0) {
                        EntryFactory.throwIndexOverflow();
                        throw null;
                    }
                    ClipEdge clipEdge = (ClipEdge) it.next();
                    // Only the join at currentJoin is mapped unless joinsForAll is set; for
                    // example, currentJoin 1 over three joins maps only the second.
                    if (editState4.joinsForAll || i2 == i) {
                        clipEdge = (ClipEdge) this.delegate.transform(clipEdge);
                    }
                    arrayList.add(clipEdge);
                    i2 = i3;
                }
                EditState copy$default = EditState.copy$default(editState4, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null,
                        false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                        null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false,
                        false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false,
                        false, 0.0f, false, 0, null, 0, arrayList, 0, false, false, false, false, false, false, null,
                        null, null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8388603);
                // Offsets come from the copy's clips and clip starts, not from the input state's.
                ClipEdge defaultEdge = TransitionUtils.DEFAULT_EDGE;
                List clipStarts = copy$default.getClipStarts();
                long[] computeOffsets = TransitionUtils.computeOffsets(copy$default.clips, clipStarts);
                // The offset at currentJoin + 1 is used, or 0 when out of range. With currentJoin
                // 1 and three offsets, index 2 is read; with currentJoin 2, it falls back to 0.
                // The long is then cast to int.
                int i4 = i + 1;
                return EditState.copy$default(copy$default, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false,
                        null, 0L, 0.0f, false, null, false, (int) (i4 >= 0 && i4 < computeOffsets.length ? computeOffsets[i4] : 0L),
                        false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                        false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L,
                        false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                        false, false, false, false, false, false, null, null, null, null, null, false, false, null,
                        null, null, null, 0, false, -4194305, -1, 8388607);
            case 5:
                Node node = (Node) obj;
                // A GestureNode yields the mapper's Boolean for its consume flag; any other node
                // is logged and null is returned.
                if (node instanceof GestureNode) {
                    valueOf = ((Boolean) this.delegate.transform(Boolean.valueOf(((GestureNode) node).consume))).booleanValue();
                } else {
                    Logger.logError("Node is not a GestureNode instance");
                }
                return valueOf;
            case 6:
                throw null;
            case 7:
                this.delegate.transform(0);
                return jy5.a;
            case 8:
                int intValue = (Integer) obj;
                // The Integer input is used as a key into Quality.lookup, and whatever it holds is
                // passed to the mapper.
                this.delegate.transform(Quality.lookup.get(intValue));
                return jy5.a;
            case 9:
                SnapshotState snapshotState = (SnapshotState) this.delegate.transform((StableSummary) obj);
                // The id is added to the shared o35.e under the o35.d lock, so concurrent callers
                // do not lose each other's updates.
                synchronized (o35.d) {
                    o35.e = o35.e.plus(snapshotState.getId());
                }
                return snapshotState;
            default:
                // Any other kind treats the input as a Long and returns the mapper's result
                // directly.
                return this.delegate.transform((Long) obj);
        }
    }
}
