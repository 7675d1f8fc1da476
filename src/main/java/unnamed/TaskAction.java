/*
 * A multi-purpose ValueMapper whose transform behaviour is chosen by the kind byte. The fields
 * number, payload, first and second hold the values each kind reads and casts. Kind 0 rewrites an
 * EditState after one media path is replaced by another. Kind 1 writes character bounding boxes of
 * a text span into a float array. Kind 2 configures a Component, kind 3 tells a quick repeat of
 * the same value from a single one, and any other kind adds list items to a ContentScope. The
 * dedicated constructors fix kinds 0, 2 and 3.
 */
package unnamed;

import android.os.SystemClock;
import android.text.Layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskAction implements ValueMapper {
    /**
     * Selects the branch in transform. Values 0 to 3 have their own cases and any other value
     * falls to the default.
     */
    public final byte kind;
    public final long number;
    /**
     * Cast to a different type per kind: a path string, a float array, a label string, a long
     * array or an ArrayList.
     */
    public final Serializable payload;
    public final Object first;
    public final Object second;

    @Override // unnamed.ValueMapper
    public final Object transform(Object obj) {
        switch (this.kind) {
            // Payload is the path being replaced, first the new path, number the new media
            // duration and second optional open info for the new path.
            case 0:
                long j = this.number;
                String str = (String) this.payload;
                String str2 = (String) this.first;
                OpenResult openResult = (OpenResult) this.second;
                Set set = EditorViewModel.KEPT_KEYS;
                EditState state = (EditState) obj;
                int durationMs = state.durationMs;
                int endMs = state.endMs;
                List list2 = state.soundtrackParts;
                List list3 = state.clips;
                // Clip and video durations are ints, so the duration is narrowed here. The
                // soundtrack duration below keeps the long value.
                int i = (int) j;
                String videoPath = state.videoPath;
                // The main video is retargeted only when it is the replaced path and there are no
                // separate clips. With clips present, the matching clips are rewritten instead.
                boolean z2 = Objects2.areEqual(videoPath, str) && list3.isEmpty();
                boolean z = false;
                // z records whether any soundtrack part's id equals the replaced path. If so, the
                // soundtrack duration becomes the new duration.
                if (!list2.isEmpty()) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        if (Objects2.areEqual(((SoundPart) it.next()).id, str)) {
                            z = true;
                            break;
                        }
                    }
                }
                int startMs = state.startMs;
                Pair pair;
                // When the video is retargeted, its start and end are recomputed against the new
                // duration through exportJob. Otherwise they pass through unchanged.
                if (z2) {
                    pair = EditorViewModel.exportJob(startMs, endMs, durationMs, i);
                } else {
                    pair = new Pair(startMs, endMs);
                }
                int intValue = ((Number) pair.first).intValue();
                int intValue2 = ((Number) pair.second).intValue();
                if (z2) {
                    durationMs = i;
                    videoPath = str2;
                }
                List list4 = list3;
                ArrayList arrayList = new ArrayList(CollectionsAndMaps.capacityFor(list4, 10));
                for (Object obj2 : list4) {
                    EditClip editClip = (EditClip) obj2;
                    if (Objects2.areEqual(editClip.path, str)) {
                        // Clips with balpha set only get the new path. Other matching clips also
                        // take the new duration and a start/end pair recomputed by exportJob from
                        // their old range.
                        if (editClip.balpha) {
                            obj2 = EditClip.copy(editClip, 0, str2, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194301);
                        } else {
                            Pair range = EditorViewModel.exportJob(editClip.startMs, editClip.endMs, editClip.durationMs, i);
                            obj2 = EditClip.copy(editClip, 0, str2, i, ((Number) range.first).intValue(), ((Number) range.second).intValue(), 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194273);
                        }
                    }
                    arrayList.add(obj2);
                }
                ArrayList arrayList2 = new ArrayList(CollectionsAndMaps.capacityFor(list2, 10));
                for (Object part : list2) {
                    // Every soundtrack part and detached sound goes through keepOptionsFlow with
                    // the old path, new path and duration, whether or not it refers to the
                    // replaced path. That helper decides what changes.
                    arrayList2.add(EditorViewModel.keepOptionsFlow(str, j, str2, (SoundPart) part));
                }
                Iterable detachedSounds = state.detachedSounds;
                ArrayList arrayList3 = new ArrayList(CollectionsAndMaps.capacityFor(detachedSounds, 10));
                for (Object detached : detachedSounds) {
                    SelectionKey key = (SelectionKey) detached;
                    arrayList3.add(SelectionKey.copy(key, 0, EditorViewModel.keepOptionsFlow(str, j, str2, key.soundPath), 1));
                }
                long j3 = z ? j : state.soundtrackDurationMs;
                Map clipInfos = state.clipInfos;
                // Open info is stored under the new path in a fresh map, so the old state's map is
                // not modified. An empty map is replaced by an immutable singleton map.
                if (openResult != null) {
                    clipInfos.getClass();
                    if (!clipInfos.isEmpty()) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap(clipInfos);
                        // If the new path is already a key, its entry is overwritten. The
                        // LinkedHashMap keeps the existing keys in their original order.
                        linkedHashMap.put(str2, openResult);
                        clipInfos = linkedHashMap;
                    } else {
                        clipInfos = Collections.singletonMap(str2, openResult);
                        clipInfos.getClass();
                    }
                }
                // Only the fields passed here change. Following Kotlin's copy$default convention,
                // the trailing integers select which arguments keep the state's current values.
                return EditState.copy$default(state, intValue, intValue2, durationMs, 0, null, null, null, 0, null, null, null, 0.0f, null,
                        arrayList3, null, false, arrayList2, j3, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L,
                        null, null, null, videoPath, null, null, null, false, false, false, null, arrayList, null, 0.0f, false,
                        false, false, false, null, false, clipInfos, null, 0L, false, null, null, null, 0, null, null,
                        false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false,
                        null, null, null, null, null, false, false, null, null, null, null, 0, false, -204808,
                        -393474, 8388607);
            // Writes four floats (left, top, right, bottom) per character of the span that falls
            // inside range number, starting at mutableCounter.count. It then shifts those boxes
            // down by the running offset held in floatRef.
            case 1:
                float[] fArr = (float[]) this.payload;
                MutableCounter mutableCounter = (MutableCounter) this.first;
                FloatRef floatRef = (FloatRef) this.second;
                SelectionSpan selectionSpan = (SelectionSpan) obj;
                long j4 = this.number;
                int i2 = selectionSpan.start;
                ParagraphParams paragraphParams = selectionSpan.params;
                int i3 = selectionSpan.end;
                // Clamps the span into range number so only the overlap is measured. toOffset
                // converts both ends before they are packed again.
                if (i2 <= TextRange.minOffset(j4)) {
                    i2 = TextRange.minOffset(j4);
                }
                if (i3 >= TextRange.maxOffset(j4)) {
                    i3 = TextRange.maxOffset(j4);
                }
                long packRange = LayoutUtils2.packRange(selectionSpan.toOffset(i2), selectionSpan.toOffset(i3));
                int i4 = mutableCounter.count;
                TextLayoutWrapper textLayoutWrapper = paragraphParams.layout;
                int minOffset = TextRange.minOffset(packRange);
                int maxOffset = TextRange.maxOffset(packRange);
                Layout layout = textLayoutWrapper.layout;
                int length = layout.getText().length();
                // These checks call RangeChecks.fail on an empty or out-of-bounds range, or when
                // the array lacks four slots per character. For example, 3 characters written from
                // index 8 need an array length of at least 20.
                if (minOffset < 0) {
                    RangeChecks.fail("startOffset must be > 0");
                }
                if (minOffset >= length) {
                    RangeChecks.fail("startOffset must be less than text length");
                }
                if (maxOffset <= minOffset) {
                    RangeChecks.fail("endOffset must be greater than startOffset");
                }
                if (maxOffset > length) {
                    RangeChecks.fail("endOffset must be smaller or equal to text length");
                }
                if (fArr.length - i4 < (maxOffset - minOffset) * 4) {
                    RangeChecks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                }
                int lineForOffset = textLayoutWrapper.getLineForOffset(minOffset);
                // maxOffset is exclusive, so the last line is the one holding the character just
                // before it.
                int lineForOffset2 = textLayoutWrapper.getLineForOffset(maxOffset - 1);
                OffsetCalculator offsetCalculator = new OffsetCalculator(textLayoutWrapper);
                if (lineForOffset <= lineForOffset2) {
                    int i5 = i4;
                    while (true) {
                        int lineStart = layout.getLineStart(lineForOffset);
                        int lineEnd = textLayoutWrapper.getLineEnd(lineForOffset);
                        // Each line is clipped to the requested range, so a line partly outside it
                        // contributes only the characters it covers.
                        int max = Math.max(minOffset, lineStart);
                        int min = Math.min(maxOffset, lineEnd);
                        float lineTop = textLayoutWrapper.getLineTop(lineForOffset);
                        float lineBottom = textLayoutWrapper.getLineBottom(lineForOffset);
                        // Android reports direction 1 for a left-to-right paragraph. The last
                        // argument to getHorizontalPosition is true exactly when the character's
                        // direction matches the paragraph's.
                        boolean z3 = layout.getParagraphDirection(lineForOffset) == 1;
                        while (max < min) {
                            boolean isRtlCharAt = layout.isRtlCharAt(max);
                            float left;
                            float right;
                            if (z3) {
                                if (!isRtlCharAt) {
                                    left = offsetCalculator.getHorizontalPosition(max, false, false, true);
                                    right = offsetCalculator.getHorizontalPosition(max + 1, true, true, true);
                                } else if (isRtlCharAt) {
                                    right = offsetCalculator.getHorizontalPosition(max, false, false, false);
                                    left = offsetCalculator.getHorizontalPosition(max + 1, true, true, false);
                                } else {
                                    left = offsetCalculator.getHorizontalPosition(max, false, false, false);
                                    right = offsetCalculator.getHorizontalPosition(max + 1, true, true, false);
                                }
                            } else if (isRtlCharAt) {
                                right = offsetCalculator.getHorizontalPosition(max, false, false, true);
                                left = offsetCalculator.getHorizontalPosition(max + 1, true, true, true);
                            } else {
                                left = offsetCalculator.getHorizontalPosition(max, false, false, false);
                                right = offsetCalculator.getHorizontalPosition(max + 1, true, true, false);
                            }
                            // Boxes are stored back to back, and i5 advances by 4 per character
                            // across all lines.
                            fArr[i5] = left;
                            fArr[i5 + 1] = lineTop;
                            fArr[i5 + 2] = right;
                            fArr[i5 + 3] = lineBottom;
                            i5 += 4;
                            max++;
                        }
                        if (lineForOffset == lineForOffset2) {
                            break;
                        }
                        lineForOffset++;
                    }
                }
                // With extendLast set, every box written here spans vertically from 0 to padding
                // instead of its line's top and bottom.
                if (paragraphParams.extendLast) {
                    int length2 = TextRange.length(packRange);
                    for (int i9 = 0; i9 < length2; i9++) {
                        // Top sits at slot 1 and bottom at slot 3 of each box. With i4 = 8, the
                        // third box (i9 = 2) has its top at index 17 and its bottom at 19.
                        fArr[((i9 << 2) + i4) + 1] = 0.0f;
                        fArr[((i9 << 2) + i4) + 3] = paragraphParams.padding;
                    }
                }
                // Shifts each box written in this call down by floatRef.value, the height
                // accumulated from earlier spans. For example, with floatRef at 40, a line bottom
                // of 18 becomes 58.
                int length3 = (TextRange.length(packRange) << 2) + mutableCounter.count;
                for (int i10 = mutableCounter.count; i10 < length3; i10 += 4) {
                    int i11 = i10 + 1;
                    fArr[i11] = fArr[i11] + floatRef.value;
                    int i12 = i10 + 3;
                    fArr[i12] = fArr[i12] + floatRef.value;
                }
                // Advances the shared cursor and adds this paragraph's padding to the running
                // offset, so the next call places its boxes below these.
                mutableCounter.count = length3;
                floatRef.value += paragraphParams.padding;
                return Unit.INSTANCE;
            // The label comes from the payload and the text from the supplier's current time. The
            // animator ranges from 0 to number.
            case 2:
                TimeSupplier timeSupplier = (TimeSupplier) this.first;
                long j5 = this.number;
                ValueMapper valueMapper = (ValueMapper) this.second;
                Component component = (Component) obj;
                component.getClass();
                ActionUtils.setLabel(component, (String) this.payload);
                long longValue = ((Number) timeSupplier.getNowMillis()).longValue();
                // The current time is narrowed to int before it is formatted.
                ActionUtils.setText(component, PolicyKind.formatElapsedTime((int) longValue));
                // Math.max keeps the range non-empty when number is 0 or negative; for example,
                // number 0 gives a range of 0 to 1.
                ActionUtils.setAnimator(component, new FloatAnimator(longValue, TimelineComposables.computeIndex(j5), new FloatRange(0.0f, Math.max(j5, 1L))));
                // The listener gets the same mapper and number, tagged with kind byte 1.
                ActionUtils.setListener(component, new TimedTransform(valueMapper, j5, (byte) 1));
                return Unit.INSTANCE;
            // Index 0 of the payload array holds the last recorded time and index 1 the last
            // value. The array is updated in place, so it carries state between calls.
            case 3:
                long[] jArr = (long[]) this.payload;
                ValueMapper valueMapper2 = (ValueMapper) this.first;
                ValueMapper valueMapper3 = (ValueMapper) this.second;
                Integer num = (Integer) obj;
                int intValue3 = num.intValue();
                long uptimeMillis = SystemClock.uptimeMillis();
                long j6 = jArr[1];
                long j7 = intValue3;
                // An identical value within number milliseconds goes to first, and anything else
                // goes to second. Storing 0 after a repeat makes the next identical value count as
                // new. With number 300, value 5 at 1000 and again at 1200 calls first, but 5 at
                // 1300 gives 1300 - 0 > 300 and calls second.
                if (j6 == j7 && uptimeMillis - jArr[0] <= this.number) {
                    valueMapper2.transform(num);
                    uptimeMillis = 0;
                } else {
                    valueMapper3.transform(num);
                }
                jArr[0] = uptimeMillis;
                jArr[1] = j7;
                return Unit.INSTANCE;
            // Adds one item per element of the list built from MathUtils.range(0, 6).
            // ItemContentFactory builds each item from number, the ArrayList payload, the FrameRef
            // and the view model.
            default:
                long j8 = this.number;
                ArrayList arrayList4 = (ArrayList) this.payload;
                FrameRef frameRef = (FrameRef) this.first;
                EditorViewModel editorViewModel = (EditorViewModel) this.second;
                ContentScope contentScope = (ContentScope) obj;
                contentScope.getClass();
                List list5 = CollectionsAndMaps.copyToList(MathUtils.range(0, 6));
                int size = list5.size();
                ItemProvider itemProvider = new ItemProvider(list5, (byte) 6);
                ItemContentFactory itemContentFactory = new ItemContentFactory(list5, j8, arrayList4, frameRef, editorViewModel);
                contentScope.items(size, null, itemProvider, new ComposableLambda(802480018, true, itemContentFactory));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 and the default branch are reached only through this constructor. The payload cast
     * throws ClassCastException unless the object is Serializable.
     */
    public TaskAction(long j, Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.number = j;
        this.payload = (Serializable) obj;
        this.first = obj2;
        this.second = obj3;
    }

    public TaskAction(long j, String str, EditorViewModel editorViewModel, String str2, OpenResult openResult) {
        this.kind = 0;
        this.number = j;
        this.payload = str;
        this.first = str2;
        this.second = openResult;
    }

    public TaskAction(String str, TimeSupplier timeSupplier, long j, ValueMapper valueMapper) {
        this.kind = 2;
        this.payload = str;
        this.first = timeSupplier;
        this.number = j;
        this.second = valueMapper;
    }

    /**
     * The array needs at least two elements, since kind 3 reads and writes indices 0 and 1.
     */
    public TaskAction(long[] jArr, long j, ValueMapper valueMapper, ValueMapper valueMapper2) {
        this.kind = (byte) 3;
        this.payload = jArr;
        this.number = j;
        this.first = valueMapper;
        this.second = valueMapper2;
    }
}
