/*
 * Bundles thirty small one-argument callbacks into one class. The byte id chosen at construction
 * picks which branch apply runs, and captured holds the one value that branch closes over. Most
 * branches take an immutable state object and return a copy with one field set from the captured
 * value. Others split or rebuild 64-bit packed pairs, run side effects such as closing a
 * connection or a channel, or draw onto a DrawScope2. The caller must pair each id with a captured
 * object and an argument of the types that branch casts to, or a ClassCastException follows.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import com.torvino.VidTrim.ExternalEntry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MultiFunction implements ValueCallback {
    /**
     * Fixed at construction, so one instance always behaves as the same callback. Values 0 to 28
     * have their own case, and every other value, including 29, takes the dashed-guide drawing
     * branch.
     */
    public final byte id;
    /**
     * The single value the chosen branch closes over. Each branch casts it to its own type, such
     * as TitleGroup for id 0 or ShadowSpec for the default, so a mismatched pairing throws
     * ClassCastException on the first apply.
     */
    public final Object captured;

    /**
     * The captured value comes first and the id second, the reverse of the field order.
     */
    public MultiFunction(Object obj, byte b) {
        this.id = b;
        this.captured = obj;
    }

    @Override // unnamed.ValueCallback
    public final Object apply(Object obj) {
        // Each case casts obj to the type it expects. The getClass calls that follow throw
        // NullPointerException when obj is null, so a null argument never reaches a copy.
        switch (this.id) {
            case 0:
                TitleGroup group = (TitleGroup) this.captured;
                EditState state = (EditState) obj;
                Set set = EditorViewModel.basicTools;
                state.getClass();
                SlotPosition slotPosition = state.titleSheet;
                // Without a title sheet slot there is no key to file the group under, so the state
                // comes back unchanged.
                if (slotPosition != null) {
                    Map titleGroups = state.titleGroups;
                    Map updatedGroups;
                    // A non-null group adds or replaces the entry at the slot; a null group
                    // removes it through ResultBuilder.without.
                    if (group != null) {
                        titleGroups.getClass();
                        // An empty map needs only a one-entry singletonMap. Otherwise a
                        // LinkedHashMap copy keeps the existing insertion order and leaves the old
                        // state's map untouched.
                        if (titleGroups.isEmpty()) {
                            updatedGroups = Collections.singletonMap(slotPosition, group);
                        } else {
                            LinkedHashMap copy = new LinkedHashMap(titleGroups);
                            copy.put(slotPosition, group);
                            updatedGroups = copy;
                        }
                    } else {
                        updatedGroups = ResultBuilder.without(slotPosition, titleGroups);
                    }
                    // Every argument except the rebuilt group map is a zero, false or null, and
                    // the trailing int values are passed as given.
                    state = EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null,
                            false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0,
                            0L, null, null, null, null, null, null, null, false, false, false, null, null, null,
                            0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L,
                            false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0,
                            null, 0, false, false, false, false, false, false, null, null, null, null, null, false,
                            false, false, null, null, null, updatedGroups, 0, false, -1, -1, -536870913);
                }
                return state;
            case 1:
                QualityLevel qualityLevel = (QualityLevel) this.captured;
                EditState state2 = (EditState) obj;
                Set set2 = EditorViewModel.basicTools;
                state2.getClass();
                // If any of these five conditions holds (size not yet settled, a height present,
                // already announced, a picked height, or convert set), the copy passes the new
                // quality with false in the flag position that follows it.
                if (!state2.isSizeSettled() || state2.height != null || state2.isAnnounced() || state2.pickedHeightOrNull() != null || state2.convert) {
                    return EditState.copyWith(state2, 0, 0, 0, 0, null, qualityLevel, false, null, 0, null, null, null, 0.0f, null, null, null,
                            false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                            null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                            false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                            null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                            false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                            null, null, null, null, 0, false, -33, -1, -1);
                }
                // Reached only when none of the conditions above holds. If the quality-at-original
                // flag is off, or the level differs from the current quality, the copy passes the
                // level with true in that flag position. A settled state already at its original
                // quality and asked for the same level falls through to the last copy.
                if (!state2.qualityAtOriginal || qualityLevel != state2.quality) {
                    return EditState.copyWith(state2, 0, 0, 0, 0, null, qualityLevel, true, null, 0, null, null, null, 0.0f, null, null, null,
                            false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                            null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                            false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                            null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                            false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                            null, null, null, null, 0, false, -97, -1, -1);
                }
                // Same level while already at the original: this copy passes null in the quality
                // position and a trailing value different from the two branches above.
                return EditState.copyWith(state2, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null,
                        null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0,
                        0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                        false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                        null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                        false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                        null, null, null, null, 0, false, -65, -1, -1);
            case 2:
                ToneKind toneKind = (ToneKind) this.captured;
                DrawScopeHost drawScopeHost = (DrawScopeHost) obj;
                Set set3 = EditorViewModel.basicTools;
                drawScopeHost.getClass();
                // Copies the host with the tone kind in the fourth position; case 7 uses the same
                // copy with a VideoSource in the third position and trailing value 239.
                return DrawScopeHost.copy(drawScopeHost, null, null, null, toneKind, null, 0L, 223);
            case 3:
                CarriedState carriedState = (CarriedState) this.captured;
                KeepView keepView = (KeepView) obj;
                Set set4 = EditorViewModel.basicTools;
                keepView.getClass();
                // Copies the view with the carried state in the seventh position; case 10 uses the
                // same copy with the EditUpdate in the fifth position.
                return KeepView.copy(keepView, false, false, false, false, null, false, carriedState, 127);
            case 4:
                AdjustGroup adjustGroup = (AdjustGroup) this.captured;
                EditState state3 = (EditState) obj;
                Set set5 = EditorViewModel.basicTools;
                state3.getClass();
                // Sets one field from the adjust group; case 5 follows the same pattern for the
                // animate part.
                return EditState.copyWith(state3, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null,
                        false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                        null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                        false, false, false, false, false, adjustGroup, false, null, null, null, null, null, 0L, false, null,
                        null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false,
                        false, false, false, false, false, null, null, null, null, null, false, false, false, null,
                        null, null, null, 0, false, -1, -524289, -1);
            case 5:
                AnimatePart animatePart = (AnimatePart) this.captured;
                EditState state4 = (EditState) obj;
                Set set6 = EditorViewModel.basicTools;
                state4.getClass();
                return EditState.copyWith(state4, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null,
                        false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                        null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                        false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                        null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                        false, false, false, false, false, false, null, null, null, null, animatePart, false, false, false,
                        null, null, null, null, 0, false, -1, -1, -4194305);
            case 6:
                ContentKind contentKind = (ContentKind) this.captured;
                EditState state5 = (EditState) obj;
                Set set7 = EditorViewModel.basicTools;
                state5.getClass();
                // With no picked title there is nothing to attach a panel to, so the state is
                // returned as it is.
                if (state5.findPickedTitle() == null) {
                    return state5;
                }
                // Choosing the kind that is already the title panel passes null instead, so
                // picking the same kind a second time clears it; any other kind replaces it.
                return EditState.copyWith(state5, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null,
                        null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0,
                        0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                        false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                        null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                        false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                        null, contentKind == state5.titlePanel ? null : contentKind, null, null, 0, false, -1, -1, -142606337);
            case 7:
                VideoSource videoSource = (VideoSource) this.captured;
                DrawScopeHost drawScopeHost2 = (DrawScopeHost) obj;
                Set set8 = EditorViewModel.basicTools;
                drawScopeHost2.getClass();
                return DrawScopeHost.copy(drawScopeHost2, null, null, videoSource, null, null, 0L, 239);
            case 8:
                CropQuad cropQuad = (CropQuad) this.captured;
                Clip2 clip2 = (Clip2) obj;
                Set set9 = EditorViewModel.basicTools;
                clip2.getClass();
                // Copies the clip with only the crop quad supplied.
                return Clip2.copy(clip2, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, cropQuad, null, null, null, 0.0f, null, null, 4177919);
            case 9:
                JoinPosition joinPosition = (JoinPosition) this.captured;
                JoinInfo joinInfo = (JoinInfo) obj;
                Set set10 = EditorViewModel.basicTools;
                joinInfo.getClass();
                // Copies the join info with the new position.
                return JoinInfo.copy(joinInfo, joinPosition, 0L, 2);
            case 10:
                return KeepView.copy((KeepView) obj, false, false, false, false, (EditUpdate) this.captured, false, null, 239);
            case 11:
                TrimResult trimResult = (TrimResult) this.captured;
                PackedPair packedPair = (PackedPair) obj;
                // The packed long carries two 32-bit ints. Cases 11 and 12 pass the low half on
                // and return a pair whose low half is zero and whose high half is unchanged. For
                // example, 0x0000000500000007 passes 7 and returns 0x0000000500000000.
                trimResult.accept((int) packedPair.packed);
                // Integer.valueOf(0).intValue() is just 0, so the OR leaves only the high 32 bits
                // kept by the mask.
                return new PackedPair(Integer.valueOf(0).intValue() & 4294967295L | (packedPair.packed & (-4294967296L)));
            case 12:
                TrimResult trimResult2 = (TrimResult) this.captured;
                PackedPair packedPair2 = (PackedPair) obj;
                trimResult2.accept((int) packedPair2.packed);
                return new PackedPair(Integer.valueOf(0).intValue() & 4294967295L | (packedPair2.packed & (-4294967296L)));
            case 13:
                TrimResult trimResult3 = (TrimResult) this.captured;
                PackedPair packedPair3 = (PackedPair) obj;
                // Mirror of cases 11 and 12. The high half, recovered by an arithmetic shift, is
                // passed on, and the new pair keeps the low half under a zero high half. For
                // example, 0x0000000500000007 passes 5 and returns 7.
                trimResult3.accept((int) (packedPair3.packed >> 32));
                return new PackedPair((long) Integer.valueOf(0).intValue() << 32 | (packedPair3.packed & 4294967295L));
            case 14:
                TrimResult trimResult4 = (TrimResult) this.captured;
                PackedPair packedPair4 = (PackedPair) obj;
                trimResult4.accept((int) (packedPair4.packed >> 32));
                return new PackedPair((long) Integer.valueOf(0).intValue() << 32 | (packedPair4.packed & 4294967295L));
            case 15:
                IntAction intAction = (IntAction) this.captured;
                PackedPair packedPair5 = (PackedPair) obj;
                // Maps the high half through the action and puts the result back in the high 32
                // bits with a zero low half. An action returning 3 yields 0x0000000300000000. The
                // action's result must be a Number or the cast throws.
                return new PackedIntPair((long) ((Number) intAction.apply((int) (packedPair5.packed >> 32))).intValue() << 32);
            case 16:
                IntAction intAction2 = (IntAction) this.captured;
                PackedPair packedPair6 = (PackedPair) obj;
                return new PackedIntPair((long) ((Number) intAction2.apply((int) (packedPair6.packed >> 32))).intValue() << 32);
            case 17:
                ExportMp3ConfirmationDialog exportMp3ConfirmationDialog = (ExportMp3ConfirmationDialog) this.captured;
                int formatIndex = (Integer) obj;
                ((MutableStateValue) exportMp3ConfirmationDialog.formatState).setValue(AudioFormat.values.get(formatIndex));
                return Unit.INSTANCE;
            case 18:
                ExternalEntry entry = (ExternalEntry) this.captured;
                RenameResult renameResult = (RenameResult) obj;
                int flags = ExternalEntry.flags;
                renameResult.getClass();
                // The rename needs a non-null new name, checked by getClass, and a record with a
                // path. With no path nothing is launched and the callback still returns Unit.
                ExternalRecord externalRecord = entry.info();
                String newName = renameResult.newName;
                newName.getClass();
                String path = externalRecord.path;
                if (path != null) {
                    // The rename work is handed to a CoroutineTask2 carrying the path, the record,
                    // its application and the new name, launched in the scope taken from the
                    // record.
                    ArrayFunctions.launch(FormatterKt.scopeOf(externalRecord), null, null, new CoroutineTask2(path, externalRecord, externalRecord.application, newName, null, (byte) 17), 3);
                }
                return Unit.INSTANCE;
            case 19:
                SessionDataStore sessionDataStore = (SessionDataStore) this.captured;
                CorruptionException corruptionException = (CorruptionException) obj;
                corruptionException.getClass();
                // Corrupted session data is logged, then replaced by a new state built from what
                // serializer.read returns for a null input, instead of the exception being
                // rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException);
                return new SessionDataState(sessionDataStore.serializer.read(null), null, null);
            case 20:
                NodeList nodeList = (NodeList) this.captured;
                LayoutDirectionPainter layoutDirectionPainter = (LayoutDirectionPainter) obj;
                // Only the first size slots of content hold live entries, so the loop stops at
                // size, not at the array length. Each entry runs in list order.
                Object[] animations = nodeList.content;
                int animationCount = nodeList.size;
                for (int index = 0; index < animationCount; index++) {
                    ((Animation2) animations[index]).run();
                }
                return Unit.INSTANCE;
            case 21:
                StyleResolver styleResolver = (StyleResolver) this.captured;
                StyleKey styleKey = (StyleKey) obj;
                // Resolves a copy of the key whose first component is null, keeping spec, mode and
                // flags, then returns the resolved value.
                return styleResolver.resolve(new StyleKey(null, styleKey.spec, styleKey.mode, styleKey.flags)).getValue();
            case 22:
                Channel channel = (Channel) this.captured;
                // Once.started is a static flag shared by all instances. Only the call that flips
                // it from false to true closes the channel; every later call skips the close.
                if (Once.started.compareAndSet(false, true)) {
                    channel.close(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 23:
                Layer layer = (Layer) this.captured;
                DrawScope2 drawScope2 = (DrawScope2) obj;
                Key key = layer.key;
                // Clipping applies only when the layer is active, attached and has a key;
                // otherwise the layer draws unclipped.
                if (layer.active && layer.attached && key != null) {
                    // clip to the layer's key while drawing, then restore the canvas and size
                    DrawTarget target = drawScope2.drawTarget();
                    // The size is saved before the canvas save so the finally block can put both
                    // back even if drawing throws.
                    long savedSize = target.size();
                    target.canvas().save();
                    try {
                        ((DrawTarget) ((TargetLink) target.link).target).canvas().clip(key, 1);
                        layer.draw(drawScope2);
                    } finally {
                        DrawTargets.restore(target, savedSize);
                    }
                } else {
                    layer.draw(drawScope2);
                }
                return Unit.INSTANCE;
            case 24:
                Block block = (Block) this.captured;
                DrawScope2 drawScope22 = (DrawScope2) obj;
                Handle handle = drawScope22.drawTarget().canvas();
                SuspendFunction2 suspendFunction2 = block.content;
                // A block with no content draws nothing.
                if (suspendFunction2 != null) {
                    suspendFunction2.invoke(handle, (Layer) drawScope22.drawTarget().layer);
                }
                return Unit.INSTANCE;
            case 25:
                Holder holder = (Holder) this.captured;
                Event event = (Event) obj;
                // The holder handles the event before the optional listener sees it.
                holder.handle(event);
                ValueCallback valueCallback = holder.listener;
                if (valueCallback != null) {
                    valueCallback.apply(event);
                }
                return Unit.INSTANCE;
            case 26:
                ((DrawScope2) obj).getClass();
                ((DrawScope) this.captured).flush();
                return Unit.INSTANCE;
            case 27:
                Teardown teardown = (Teardown) this.captured;
                Connection connection = (Connection) obj;
                InputConnection inputConnection = connection.inputConnection;
                if (inputConnection != null) {
                    // Closing the connection and then clearing the field means a second teardown
                    // of the same connection skips the close.
                    inputConnection.closeConnection();
                    connection.inputConnection = null;
                }
                NodeList connections = teardown.connections;
                Object[] entries = connections.content;
                int connectionCount = connections.size;
                int index = 0;
                // A linear search for the first entry that matches the connection; index ends as
                // -1 when none does.
                while (true) {
                    if (index >= connectionCount) {
                        index = -1;
                        break;
                    }
                    if (ObjectUtils.matches((Entry) entries[index], connection)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    connections.removeAt(index);
                }
                // onEmpty runs whenever the list is empty after this step, including when no entry
                // matched and the list was already empty.
                if (connections.size == 0) {
                    teardown.onEmpty.run();
                }
                return Unit.INSTANCE;
            case 28:
                LayerSpec layerSpec = (LayerSpec) this.captured;
                LayerProperties layerProperties = (LayerProperties) obj;
                layerProperties.getClass();
                // Copies rotation and alpha from the spec onto the layer properties each time the
                // block runs.
                layerProperties.setRotationZ(layerSpec.rotation);
                layerProperties.setAlpha(layerSpec.alpha);
                return Unit.INSTANCE;
            default:
                ShadowSpec shadowSpec = (ShadowSpec) this.captured;
                DrawScope2 scope = (DrawScope2) obj;
                scope.getClass();
                // Dashes of 6 and gaps of 4, each converted with toPx; the stroke width of 1 below
                // is converted the same way.
                float[] dashIntervals = {scope.toPx(6.0f), scope.toPx(4.0f)};
                PathEffectsKt pathEffectsKt = new PathEffectsKt(new DashPathEffect(dashIntervals, 0.0f));
                float strokeWidth = scope.toPx(1.0f);
                // The size packs the width as float bits in the high 32 bits and the height in the
                // low 32, and each inset is 6% of its side. For a 200 by 100 scope the insets are
                // 12 and 6, so the rectangle starts at (12, 6) and is 176 by 88.
                float insetX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.06f;
                float insetY = Float.intBitsToFloat((int) (scope.size() & 4294967295L)) * 0.06f;
                // The frame color comes from the same constant the guide lines use, passed through
                // ColorUtils.withAlpha with 0.45.
                long color = ColorUtils.withAlpha(0.45f, -4294967296L);
                long topLeft = (long) Float.floatToRawIntBits(insetX) << 32 | Float.floatToRawIntBits(insetY) & 4294967295L;
                float width = Float.intBitsToFloat((int) (scope.size() >> 32)) - insetX * 2.0f;
                float height = Float.intBitsToFloat((int) (scope.size() & 4294967295L)) - 2.0f * insetY;
                // dashed frame inset by 6% of the size on each side
                DrawScope2.drawRect(scope, color, topLeft,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L, 0.0f,
                        new Stroke(strokeWidth, 0.0f, 0, 0, pathEffectsKt, 14), 104);
                Number scale = shadowSpec.xFraction;
                if (scale != null) {
                    // vertical dashed line at the given fraction of the width
                    float fraction = scale.floatValue();
                    // The line runs from (width × fraction, 0) down to the same x at the full
                    // height. Only the high half of start is set, so its y is the float 0. A
                    // fraction of 0.5 on a 200-wide scope draws at x = 100.
                    long start = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.size() >> 32)) * fraction)
                            << 32;
                    float lineX = Float.intBitsToFloat((int) (scope.size() >> 32)) * fraction;
                    float bottom = Float.intBitsToFloat((int) (scope.size() & 4294967295L));
                    DrawScope2.drawLine(scope, -4294967296L, start,
                            (long) Float.floatToRawIntBits(lineX) << 32
                            | Float.floatToRawIntBits(bottom) & 4294967295L, strokeWidth, 0, pathEffectsKt, 464);
                }
                Number scale2 = shadowSpec.yFraction;
                if (scale2 != null) {
                    // horizontal dashed line at the given fraction of the height
                    float fraction = scale2.floatValue();
                    // Only the low half of start is set, so it is (0, height × fraction) and the
                    // line spans the full width. A fraction of 0.25 on a 100-high scope draws at y
                    // = 25.
                    long start = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.size() & 4294967295L))
                            * fraction) & 4294967295L;
                    float right = Float.intBitsToFloat((int) (scope.size() >> 32));
                    float lineY = Float.intBitsToFloat((int) (scope.size() & 4294967295L)) * fraction;
                    DrawScope2.drawLine(scope, -4294967296L, start,
                            (long) Float.floatToRawIntBits(right) << 32
                            | Float.floatToRawIntBits(lineY) & 4294967295L, strokeWidth, 0, pathEffectsKt, 464);
                }
                return Unit.INSTANCE;
        }
    }
}
