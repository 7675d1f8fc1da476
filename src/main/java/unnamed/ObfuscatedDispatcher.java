/*
 * Single Transform that runs one of many small state updates or callbacks, chosen by the kind byte
 * fixed at construction, with payload supplying the captured argument. transform casts payload and
 * input to the types its kind expects, so a mismatched pair throws ClassCastException. Cases
 * return a modified copy of a model object (EditState, Asset, ClipItem, JoinEntry, KeepOptions), a
 * repacked position, a consumed drag amount, or UnitValue.INSTANCE after side effects on the
 * payload. Any kind outside 0 to 28 takes the default swipe-drag branch.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ObfuscatedDispatcher implements Transform {
   /**
    * Selects the branch in transform; values 0 to 28 have their own cases, and every other value
    * runs the default.
    */
   public final byte kind;
   /**
    * Captured argument whose type depends on kind; the field is final, though several branches
    * mutate the object it refers to.
    */
   public final Object payload;

   public ObfuscatedDispatcher(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override public final Object transform(Object input) {
      Object result;
      switch (this.kind) {
         // Toggles the title panel's text direction; it acts only when a title clip is selected,
         // and otherwise returns the state as it is.
         case 0: {
            TextDirection newStyle = (TextDirection) this.payload;
            EditState state = (EditState) input;
            Set tools = Constants.limitedTools;
            EditState updatedState = state;
            if (state.getSelectedTitleClip() != null) {
               TextDirection style = state.titlePanel;
               // Choosing the direction already shown clears it. Example: with the panel at TEXT
               // and newStyle TEXT, newStyle becomes null and the flag below is false; with the
               // panel null and newStyle TEXT, TEXT is kept and the flag is true.
               if (newStyle == style) {
                  newStyle = null;
               }
               updatedState = EditState.copy(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F,
                     null, null, null, false,
                     null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                     null, null, null, null, false, false, false, null, null, null, 0.0F, false, false,
                     false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null,
                     false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false,
                     false, null, null, null, null, null, newStyle == TextDirection.TEXT && style != newStyle,
                     false, null, newStyle,
                     null, null, 0, false, -1, -1, 8093695);
            }
            result = updatedState;
            break;
         }
         case 1: {
            // drop voice takes that share the new take's timestamp, then add the new take
            CacheOptions newTake = (CacheOptions) this.payload;
            long targetTs = newTake.timestamp;
            EditState state = (EditState) input;
            Set tools = Constants.limitedTools;
            ToolType tool = state.tool;
            Long pendingTs = state.recordingFromMs;
            // Takes at the recording start time are replaced too; with no recording start, the
            // target timestamp is used twice, so only the new take's slot is cleared. Example:
            // recording from 1000 with a new take at 1500 removes the takes at 1000 and at 1500.
            long replacedTs = pendingTs != null ? pendingTs.longValue() : targetTs;
            Iterable takes = state.voiceTakes;
            ArrayList kept = new ArrayList<>();

            for (Object take : takes) {
               long takeTs = ((CacheOptions) take).timestamp;
               if (takeTs != replacedTs && takeTs != targetTs) {
                  kept.add(take);
               }
            }

            // The new take is appended and the list re-sorted, so its index is looked up
            // afterwards instead of being assumed to be last.
            List updated = CollectionUtils.sortedWith(CollectionUtils.plus(kept, newTake), new ByteComparator((byte) 15));
            AudioRef sel;
            // With the audio tool active, the new take becomes the selection; otherwise an
            // existing voice-lane selection is dropped, since the voice list has just been
            // rebuilt.
            if (tool == ToolType.AUDIO) {
               sel = new AudioRef(AudioLane.VOICE, updated.indexOf(newTake));
            } else {
               sel = state.selectedAudio;
               if ((sel != null ? sel.lane : null) == AudioLane.VOICE) {
                  sel = null;
               }
            }

            Integer selectedIndex;
            float[] peaks;
            // Under the audio tool, null is passed for the selected index and the song peaks;
            // other tools pass the state's current values back.
            if (tool == ToolType.AUDIO) {
               selectedIndex = null;
               peaks = null;
            } else {
               selectedIndex = state.selectedIndex;
               peaks = state.songPeaks;
            }

            result = EditState.copy(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F,
                  null, null, null, false,
                  null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                  null, updated, sel, selectedIndex, false, false, false, null, null, null, 0.0F, false, false,
                  false, false, null, false, null, peaks, 0L, false, null, null, null, 0, null, null, false,
                  false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                  null, null, null, false, false, null, null, null, null, 0, false, -1, -262287, 8388607);
            break;
         }
         // Returns a copy of the asset that carries the payload drag source.
         case 2: {
            DragSource source = (DragSource) this.payload;
            Asset asset = (Asset) input;
            Set tools = Constants.limitedTools;
            result = Asset.copy(asset, null,
                  null, source, null, null, 0L, 239);
            break;
         }
         // Returns a copy of the clip item that carries the payload adjustment.
         case 3: {
            Adjustment adjustment = (Adjustment) this.payload;
            ClipItem item = (ClipItem) input;
            Set tools = Constants.limitedTools;
            result = ClipItem.copy(item,
                  0, null, 0, 0, 0, 0.0F,
                  0, 0, null, 0.0F, null, false,
                  false, 0.0F, adjustment, null, null, null,
                  0.0F, null, null, 4177919);
            break;
         }
         // Returns a copy of the join entry that points at the payload node reference.
         case 4: {
            NodeRef ref = (NodeRef) this.payload;
            JoinEntry entry = (JoinEntry) input;
            Set tools = Constants.limitedTools;
            result = JoinEntry.copy(entry, ref, 0L,
                  2);
            break;
         }
         case 5: {
            BorderSpec border = (BorderSpec) this.payload;
            KeepOptions options = (KeepOptions) input;
            Set tools = Constants.limitedTools;
            // A null border returns the input options object unchanged instead of a copy.
            result = border != null ? KeepOptions.copy(options, false, false, false, false, null, border, 31) : options;
            break;
         }
         case 6: {
            AnchorHolder anchorHolder = (AnchorHolder) this.payload;
            EditState state = (EditState) input;
            Set tools = Constants.limitedTools;
            // Toggles the layer panel: if it already holds this anchor holder, null is passed to
            // clear it; otherwise the holder is set.
            boolean clear = state.layerPanel == anchorHolder;
            result = EditState.copy(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F,
                  null, null, null, false,
                  null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                  null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                  false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                  0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                  null, clear ? null : anchorHolder, null, false, false, null, null, null, null, 0, false, -1, -1,
                  8347647);
            break;
         }
         // Returns a copy of the keep options that carries the payload gesture state.
         case 7: {
            GestureState state2 = (GestureState) this.payload;
            result = KeepOptions.copy((KeepOptions) input, false, false, false,
                  false, state2, null, 47);
            break;
         }
         // ClipBounds.track packs two ints into a high half and a low half. Cases 8 and 9 report
         // the high int to the action and return bounds with the high half zeroed. Example: high 5
         // and low 7 calls apply(5) and returns packed 7.
         case 8: {
            DeleteAction action = (DeleteAction) this.payload;
            ClipBounds bounds = (ClipBounds) input;
            action.apply((int) (bounds.track >> 32));
            long packed = (long) Integer.valueOf(0).intValue() << 32 | (int) (bounds.track & 4294967295L) & 4294967295L;
            result = new ClipBounds(packed);
            break;
         }
         case 9: {
            DeleteAction action2 = (DeleteAction) this.payload;
            ClipBounds bounds2 = (ClipBounds) input;
            action2.apply((int) (bounds2.track >> 32));
            long packed2 = (long) Integer.valueOf(0).intValue() << 32 | (int) (bounds2.track & 4294967295L) & 4294967295L;
            result = new ClipBounds(packed2);
            break;
         }
         // Cases 10 and 11 mirror 8 and 9 on the other half: the low int goes to the action, and
         // the result keeps the high int with the low half zeroed. Example: high 5 and low 7 calls
         // apply(7) and returns 5 in the high half.
         case 10: {
            DeleteAction action3 = (DeleteAction) this.payload;
            long packed3 = ((ClipBounds) input).track;
            action3.apply((int) (packed3 & 4294967295L));
            result = new ClipBounds((long) (int) (packed3 >> 32) << 32 | Integer.valueOf(0).intValue() & 4294967295L);
            break;
         }
         case 11: {
            DeleteAction action4 = (DeleteAction) this.payload;
            long packed4 = ((ClipBounds) input).track;
            action4.apply((int) (packed4 & 4294967295L));
            result = new ClipBounds((long) (int) (packed4 >> 32) << 32 | Integer.valueOf(0).intValue() & 4294967295L);
            break;
         }
         // Cases 12 and 13 pass the high int through the payload function and place its int result
         // in the high half of a PackedPosition, with the low half zero.
         case 12: {
            long packed = (long) ((Number) ((Predicate2) this.payload).invoke((int) (((ClipBounds) input).track >> 32))).intValue() << 32;
            result = new PackedPosition(packed);
            break;
         }
         case 13: {
            long packed = (long) ((Number) ((Predicate2) this.payload).invoke((int) (((ClipBounds) input).track >> 32))).intValue() << 32;
            result = new PackedPosition(packed);
            break;
         }
         // On a corruption event, the event is logged as a warning and the result is fresh
         // SessionData built from the holder's store delegate value.
         case 14: {
            SessionHolder holder = (SessionHolder) this.payload;
            CorruptionEvent event = (CorruptionEvent) input;
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", event);
            result = new SessionData(holder.storeDelegate.getValue(null), null, null);
            break;
         }
         // Disposes each of the first size elements of the list's backing array in order; slots
         // past size are not touched.
         case 15: {
            ObjectList list = (ObjectList) this.payload;
            DrawScope2 scope = (DrawScope2) input;
            Object[] content = list.content;
            int size = list.size;
            for (int index = 0; index < size; index++) {
               ((Disposable2) content[index]).dispose();
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // Rebuilds the lookup key with the same holder, row and column but null in its first
         // field, then returns the value the resolver selects for it.
         case 16: {
            KeyResolver resolver = (KeyResolver) this.payload;
            LookupKey key = (LookupKey) input;
            KeyHolder holder = key.holder;
            int row = key.row;
            int column = key.column;
            result = resolver.select(new LookupKey(null, holder, row, column)).getValue();
            break;
         }
         case 17: {
            DataStoreOwner owner = (CompletableOwner) this.payload;
            // The static compare-and-set lets only the first call across all instances complete
            // the owner; every later call just returns unit.
            if (InitGuard.started.compareAndSet(false, true)) {
               owner.complete(UnitValue.INSTANCE);
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // A task that persists, is active and has a handle runs wrapped: the store is
         // snapshotted, a session begun and the handle applied first, and the finally block
         // restores the snapshot even if the task throws. Any other task runs directly.
         case 18: {
            Task task = (Task) this.payload;
            CanvasScope scope = (CanvasScope) input;
            TaskHandle handle = task.handle;
            if (task.persist && task.active && handle != null) {
               AppSetIdStore store = scope.getStore();
               long snapshot = store.snapshot();
               store.getSession().begin();

               try {
                  ((AppSetIdStore) ((Path2) store.owner).value).getSession().applyHandle(handle, 1);
                  task.run(scope);
               } finally {
                  StoreUtils.restore(store, snapshot);
               }
            } else {
               task.run(scope);
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // Passes the store's session and current task to the node's callback, if one is set.
         case 19: {
            EventNode node = (EventNode) this.payload;
            CanvasScope scope = (CanvasScope) input;
            SessionInfo session = scope.getStore().getSession();
            SessionCallback callback = node.callback;
            if (callback != null) {
               callback.invoke(session, (Task) scope.getStore().current);
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // Records the event with the tracker, then forwards it to the tracker's listener when one
         // is present.
         case 20: {
            Tracker tracker = (Tracker) this.payload;
            Event2 event = (Event2) input;
            tracker.track(event);
            Transform listener = tracker.listener;
            if (listener != null) {
               listener.transform(event);
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // Releases a connection holder: closes and clears its connection, removes the matching
         // pool entry found by linear search (index -1 when absent), and runs onEmpty whenever the
         // pool is left with no entries, including when it was already empty.
         case 21: {
            Pool pool = (Pool) this.payload;
            ConnectionHolder holder = (ConnectionHolder) input;
            DbConnection connection = holder.connection;
            if (connection != null) {
               connection.closeConnection();
               holder.connection = null;
            }

            ObjectList entries = pool.entries;
            Object[] content = entries.content;
            int count = entries.size;
            int index = 0;

            while (true) {
               if (index >= count) {
                  index = -1;
                  break;
               }

               if (CommonUtils.areEqual((ObjectWeakReference) content[index], holder)) {
                  break;
               }

               ++index;
            }

            if (index >= 0) {
               entries.removeAt(index);
            }

            if (entries.size == 0) {
               pool.onEmpty.run();
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // Copies the sample's primary and secondary values onto the node.
         case 22: {
            ClipSample sample = (ClipSample) this.payload;
            Node node = (Node) input;
            node.setPrimary(sample.primary);
            node.setSecondary(sample.secondary);

            result = UnitValue.INSTANCE;
            break;
         }
         // Draws a dashed frame and optional guide lines. Sizes and points are packed as two
         // floats in a long, with x or width in the high 32 bits and y or height in the low 32.
         case 23: {
            Box box = (Box) this.payload;
            CanvasScope scope = (CanvasScope) input;
            // Dash pattern of 6 on and 4 off, converted to pixels, drawn with a 1-unit stroke.
            float[] intervals = {scope.toPx(6.0F), scope.toPx(4.0F)};
            PathEffectWrapper dash = new PathEffectWrapper(new DashPathEffect(intervals, 0.0F));
            float stroke = scope.toPx(1.0F);
            // dashed frame inset by 6% of the size on each side
            float insetX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.06F;
            float insetY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * 0.06F;
            long frameColor = Color2.colorOf(0.45F, -4294967296L);
            // Example: a 200 by 100 canvas gives insets of 12 and 6, so the frame starts at (12,
            // 6) and measures 176 by 88.
            long topLeft = (long) Float.floatToRawIntBits(insetX) << 32 | Float.floatToRawIntBits(insetY) & 4294967295L;
            float frameWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - insetX * 2.0F;
            float frameHeight = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - 2.0F * insetY;
            CanvasScope.drawRect(scope, frameColor, topLeft,
                  (long) Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameHeight) & 4294967295L, 0.0F,
                  new Paint2(stroke, 0.0F, 0, 0, dash, 14), 104);
            Number width = box.width;
            if (width != null) {
               // vertical guide at the given fraction of the width
               float fraction = width.floatValue();
               // The line runs from (x, 0) at the top to (x, height) at the bottom; a fraction of
               // 0.5 on a 200-wide canvas puts it at x = 100.
               long start = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * fraction)
                     << 32;
               float x = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * fraction;
               float bottom = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
               CanvasScope.drawLine(scope, -4294967296L, start,
                     (long) Float.floatToRawIntBits(x) << 32
                     | Float.floatToRawIntBits(bottom) & 4294967295L, stroke, 0, dash, 464);
            }

            Number height = box.height;
            if (height != null) {
               // horizontal guide at the given fraction of the height
               float fraction = height.floatValue();
               // The line runs from (0, y) on the left edge to (width, y) on the right.
               long start = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() & 4294967295L))
                     * fraction) & 4294967295L;
               float right = Float.intBitsToFloat((int) (scope.getSize() >> 32));
               float y = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * fraction;
               CanvasScope.drawLine(scope, -4294967296L, start,
                     (long) Float.floatToRawIntBits(right) << 32
                     | Float.floatToRawIntBits(y) & 4294967295L, stroke, 0, dash, 464);
            }

            result = UnitValue.INSTANCE;
            break;
         }
         // Applies the payload to the integer input and returns its result.
         case 24: {
            result = ((StyledText) this.payload).invoke((Integer) input);
            break;
         }
         // Drag handler: the input is a scroll delta whose sign is flipped on entry and again on
         // return, and the value returned is the amount consumed.
         case 25: {
            DragState dragState = (DragState) this.payload;
            PagerStateHolder pagerState = dragState.pagerState;
            boolean notify = dragState.autoAnimateScroll;
            float consumed = 0.0F;
            float delta = -(Float) input;
            // A move toward an end the state cannot pass consumes nothing and returns negative
            // zero.
            if (delta < 0.0F && !dragState.canMoveBackward() || delta > 0.0F && !dragState.canMoveForward()) {
               result = -consumed;
               break;
            }

            // An offset above 0.5 left over at entry only triggers a debug check; processing
            // continues.
            if (!(Math.abs(dragState.dragOffset) <= 0.5F)) {
               DebugChecks.check("entered drag with non-zero pending scroll");
            }

            // Offsets add up across calls until they exceed 0.5, and smaller deltas are consumed
            // without changing the selection. Example: an input of -0.3 adds 0.3 and returns -0.3.
            if (Math.abs(dragState.dragOffset += delta) > 0.5F) {
               float offset = dragState.dragOffset;
               int index = MathUtils.roundToIndex(offset);
               ItemHit hit = null;
               // A hit at the rounded index is accepted if there is no target, or if the target
               // also has a hit at that index, in which case the target advances to it.
               ItemHit found = ((ItemHit) ((ValueState) dragState.hitState).getValue()).find(index, !dragState.reverse);
               if (found != null) {
                  ItemHit target = dragState.targetHit;
                  if (target != null) {
                     ItemHit next = target.find(index, true);
                     if (next != null) {
                        dragState.targetHit = next;
                        hit = found;
                     }
                  } else {
                     hit = found;
                  }
               }

               // On a hit, the selection moves and the updates state is set. In both branches the
               // listener, when notify is set, receives the offset minus the remaining offset,
               // which is the distance the selection absorbed.
               if (hit != null) {
                  dragState.select(hit, dragState.reverse, true);
                  dragState.updates.setValue(UnitValue.INSTANCE);
                  float moved = offset - dragState.dragOffset;
                  DragListener listener = dragState.getListener();
                  if (listener != null && notify) {
                     listener.onDrag((PagerLayout) pagerState.getValue(), moved, hit);
                  }
               } else {
                  // With no hit, any running ripple is stopped and the listener is told about the
                  // current hit instead.
                  Ripple ripple = dragState.ripple;
                  if (ripple != null) {
                     ripple.stop();
                  }

                  float moved = offset - dragState.dragOffset;
                  ItemHit current = dragState.currentHit();
                  DragListener listener = dragState.getListener();
                  if (listener != null && notify) {
                     listener.onDrag((PagerLayout) pagerState.getValue(), moved, current);
                  }
               }
            }

            // A remainder still above 0.5 is taken out of the consumed amount and the offset is
            // cleared, so only the part the selection absorbed is reported back.
            if (!(Math.abs(dragState.dragOffset) <= 0.5F)) {
               delta -= dragState.dragOffset;
               dragState.dragOffset = 0.0F;
            }

            consumed = delta;
            result = -consumed;
            break;
         }
         case 26: {
            WrappedHandler handler = (WrappedHandler) this.payload;
            Context2 context = (Context2) input;
            // Cases 26 and 27 wrap the payload handler in a HandlerWrapper, each with a different
            // tag byte.
            result = new HandlerWrapper(handler, (byte) 7);
            break;
         }
         case 27: {
            Handler3 handler = (Handler3) this.payload;
            Context2 context = (Context2) input;
            result = new HandlerWrapper(handler, (byte) 9);
            break;
         }
         case 28: {
            Mapper mapper = (Mapper) this.payload;
            // Maps the integer input together with the mapper's current value.
            result = mapper.map((Integer) input, mapper.current);
            break;
         }
         // Runs the same drag algorithm as case 25 for a swipe state, with three differences: it
         // marks the state as dragging, rounds the offset with Math.round, and passes the trigger
         // region to listeners.
         default: {
            SwipeState swipeState = (SwipeState) this.payload;
            TriggerRegion region = swipeState.triggerRegion;
            boolean notify = swipeState.autoAnimateScroll;
            float consumed = 0.0F;
            float delta = -(Float) input;
            if (delta < 0.0F && !swipeState.canMoveBackward() || delta > 0.0F && !swipeState.canMoveForward()) {
               result = -consumed;
               break;
            }

            if (!(Math.abs(swipeState.dragOffset) <= 0.5F)) {
               DebugChecks.check("entered drag with non-zero pending scroll");
            }

            // Set whenever the move is not rejected above, even if the accumulated offset stays
            // within 0.5.
            swipeState.dragging = true;
            if (Math.abs(swipeState.dragOffset += delta) > 0.5F) {
               float offset = swipeState.dragOffset;
               int index = Math.round(offset);
               SlotHit hit = null;
               SlotHit found = ((SlotHit) ((ValueState) swipeState.hitState).getValue()).find(index, !swipeState.reverse);
               if (found != null) {
                  SlotHit target = swipeState.targetHit;
                  if (target != null) {
                     SlotHit next = target.find(index, true);
                     if (next != null) {
                        swipeState.targetHit = next;
                        hit = found;
                     }
                  } else {
                     hit = found;
                  }
               }

               if (hit != null) {
                  swipeState.select(hit, swipeState.reverse, true);
                  swipeState.updates.setValue(UnitValue.INSTANCE);
                  float moved = offset - swipeState.dragOffset;
                  SwipeListener listener = swipeState.getListener();
                  if (listener != null && notify) {
                     listener.onDrag(region, moved, hit);
                  }
               } else {
                  Ripple ripple = swipeState.ripple;
                  if (ripple != null) {
                     ripple.stop();
                  }

                  float moved = offset - swipeState.dragOffset;
                  SlotHit current = swipeState.currentHit();
                  SwipeListener listener = swipeState.getListener();
                  if (listener != null && notify) {
                     listener.onDrag(region, moved, current);
                  }
               }
            }

            if (!(Math.abs(swipeState.dragOffset) <= 0.5F)) {
               delta -= swipeState.dragOffset;
               swipeState.dragOffset = 0.0F;
            }

            consumed = delta;
            result = -consumed;
         }
      }

      return result;
   }
}
