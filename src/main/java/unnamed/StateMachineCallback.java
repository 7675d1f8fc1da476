/*
 * Holds two captured objects and a byte label, and runs one of about thirty unrelated small bodies
 * when invokeSuspend is called. The label picks the body. That body casts first and second back to
 * the types it expects and uses the call's argument as its third input. Labels 15 to 28 delegate
 * to private helpers, and labels 0 to 14 are written inline in the switch. Some bodies return a
 * new EditState built through copyWith, and the rest draw, persist preferences, resolve fonts or
 * update layout state. Any throwable raised by a body leaves invokeSuspend through rethrow without
 * being wrapped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.torvino.VidTrim.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields are final, so an instance always runs the same body on the same captured pair.
 * Nothing checks that the objects fit the label: a mismatch only shows up later, as a
 * ClassCastException inside invokeSuspend.
 */
public final class StateMachineCallback implements ValueCallback {
   /**
    * Values 0 to 28 select a case in invokeSuspend, and any other value, negatives included,
    * reaches the default branch.
    */
   public final byte label;
   /**
    * What this holds depends on the label. For label 8 it holds the String key, even though that
    * constructor takes the function first.
    */
   public final Object first;
   public final Object second;

   /**
    * General constructor. The caller must pass objects whose runtime types match what the chosen
    * label's body casts them to.
    */
   public StateMachineCallback(Object first, Object second, byte label) {
      this.label = label;
      this.first = first;
      this.second = second;
   }

   /**
    * Always selects label 24 (sumOffsets). The index argument is not stored anywhere, so it has no
    * effect on the result.
    */
   public StateMachineCallback(BinaryAction action, int index, MeasuredPage page) {
      this.label = 24;
      this.first = action;
      this.second = page;
   }

   /**
    * Selects label 8, which swaps the argument order: the key goes into first and the function
    * into second, matching the casts in case 8.
    */
   public StateMachineCallback(SuspendFunction2 function, String key) {
      this.label = 8;
      this.second = function;
      this.first = key;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generics are erased at runtime, so this cast does not check anything and the original
      // throwable propagates unchanged. The method never returns normally; its RuntimeException
      // return type only lets callers write throw rethrow(x) so the compiler sees the branch end.
      throw (T) thrown;
   }

   /**
    * Label 11. Strokes the outline of a box whose two top corners are rounded, and the corner
    * radius shrinks as the sheet collapses. The radius is alpha times the icon size in pixels, so
    * once fractionOf reaches 1 the radius becomes 0 and nothing is drawn at all.
    */
   private final Object drawOutline(Object receiver) {
      BottomSheetState state = (BottomSheetState)this.first;
      ShapeBox shape = (ShapeBox)this.second;
      DrawScope2 content = (DrawScope2)receiver;
      // getClass is called only for its side effect: it throws NullPointerException right away
      // when the receiver is null.
      content.getClass();
      float border = content.toPx(GaugeDefaults.IconSize);
      float alpha = 1.0F - GaugeDefaults.fractionOf(state.getCollapseFraction(), 233, 350);
      float combinedAlpha = alpha * border;
      if (shape != null && combinedAlpha > 0.0F) {
         float strokeWidth = content.toPx(shape.borderWidth);
         CornerShape defaultShape = CornerShapes.DEFAULT_SHAPE;
         CornerShape corners = new CornerShape(new FloatValue(combinedAlpha), new FloatValue(combinedAlpha), new FloatValue(0.0F), new FloatValue(0.0F));
         // The packed size keeps the width's float bits in the upper 32 bits. Subtracting the
         // stroke width keeps both halves of a centred stroke inside the bounds.
         float width = Float.intBitsToFloat((int)(content.getSize() >> 32)) - strokeWidth;
         float height = content.toPx(32.0F);
         // Packs width and height into one long, with the width bits high and the height bits low.
         // The mask stops a negative height bit pattern from sign-extending over the width half.
         ShapeOutline outline = corners.createOutline((long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                 content.getLayoutDirection(), content);
         // A stroke is centred on its path, so moving by half its width puts the outer edge at the
         // top-left corner. For example, a 4 px stroke shifts the drawing by 2 px on each axis.
         float offset = strokeWidth / 2.0F;
         ((Matrix2)content.getDrawContext().transform).translate(offset, offset);

         // The opposite translation runs in finally, so later drawing on the same draw context is
         // not left shifted even if drawOutline throws.
         try {
            CoroutineUtil.drawOutline(content, outline, shape.brush, 0.0F, new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), 52);
         } finally {
            Matrix2 transform = (Matrix2)content.getDrawContext().transform;
            float back = -offset;
            transform.translate(back, back);
         }
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Label 15. Registers the provider with the sink's registry and sets the sink's selected state
    * to true. It returns a kind-3 Wrapper over the same sink and provider, and the scope argument
    * is not used.
    */
   private final Object markSelected(Object scope) {
      TrackSink sink = (TrackSink)this.first;
      TrackProvider provider = (TrackProvider)this.second;
      sink.registry.register(provider);
      ValueHolder selected = sink.selected;
      Boolean isSelected = Boolean.TRUE;
      ((SnapshotState)selected).setValue(isSelected);
      return new Wrapper(sink, provider, (byte)3);
   }

   /**
    * Label 16. Stores the incoming value in the cache under the captured layer's key, and always
    * returns the unit value.
    */
   private final Object putEntry(Object value) {
      Cache cache = (Cache)this.first;
      LayerState layer = (LayerState)this.second;
      LayerValue layerValue = (LayerValue)value;
      cache.put(layer.key, layerValue);
      return UnitValue.INSTANCE;
   }

   /**
    * Label 17. Keeps a most-recently-used list of sticker ids as one comma-joined string under
    * "recent" in the "stickers" preferences, then adds the chosen sticker as an overlay. Example:
    * stored "a,b,c" and chosen "b" produce ids [a,b,c] and others [a,c], which are written back as
    * "b,a,c".
    */
   private final Object saveRecentSticker(Object value) {
      Context context = (Context)this.first;
      ClipState clipState = (ClipState)this.second;
      TabEntry2 sticker = (TabEntry2)value;
      sticker.getClass();
      String id = sticker.id;
      // Null-checks the context before it is used to open preferences.
      context.getClass();
      SharedPreferences preferences = context.getSharedPreferences("stickers", 0);
      // Stays null when nothing has been stored yet. In that case the empty list replaces it
      // below, so the first save writes just the chosen id.
      Iterable recent = null;
      String stored = preferences.getString("recent", null);
      if (stored != null) {
         Iterable parts = StringHelpers.split(stored, new char[]{','});
         ArrayList parsed = new ArrayList<>();
         recent = parsed;
         // Parts for which StickerParser.parse returns null are skipped, so malformed entries drop
         // out of the list the next time it is rewritten.
         for (String part : (Iterable<String>)parts) {
            TabEntry2 entry = StickerParser.parse(part);
            if (entry != null) {
               parsed.add(entry);
            }
         }
      }

      if (recent == null) {
         recent = EmptyItems.INSTANCE;
      }

      ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(recent, 10));
      for (TabEntry2 entry : (Iterable<TabEntry2>)recent) {
         ids.add(entry.id);
      }

      // The chosen sticker goes first, followed by at most 7 older ones.
      List head = ScrubSource.singletonListOf(id);
      ArrayList others = new ArrayList<>();
      int size = ids.size();
      int i = 0;
      while (i < size) {
         Object element = ids.get(i);
         i++;
         // Every earlier copy of the chosen id is dropped, so the id never appears twice after it
         // moves to the front.
         if (!Checks.areEqual((String)element, id)) {
            others.add(element);
         }
      }

      // Putting the head first and taking 8 means that if there were already eight other ids, the
      // oldest one is dropped. Example: chosen "x" plus others [a..h] is saved as x,a,b,c,d,e,f,g.
      List updated = ListAccess.take(ListAccess.plus(head, others), 8);
      SharedPreferences editorPreferences = context.getSharedPreferences("stickers", 0);
      editorPreferences.getClass();
      SharedPreferences.Editor editor = editorPreferences.edit();
      editor.getClass();
      editor.putString("recent", ListAccess.joinToString(updated, ",", null, null, null, 62));
      // apply queues the write and reports no failure, so the overlay below is added whether or
      // not the write later succeeds.
      editor.apply();
      clipState.addTextOverlay(ToolType.STICKER, id);
      return UnitValue.INSTANCE;
   }

   /**
    * Label 18. The captured Float may be null; in that case nothing is submitted, but the FitMode
    * argument is still null-checked. Otherwise it submits a kind-1 ItemAction that wraps a kind-2
    * FloatRecord, and both carry the same float.
    */
   private final Object dispatchFloat(Object value) {
      Number number = (Float)this.first;
      ClipState clipState = (ClipState)this.second;
      FitMode fitMode = (FitMode)value;
      fitMode.getClass();
      if (number != null) {
         float newValue = number.floatValue();
         clipState.getClass();
         FloatRecord action = new FloatRecord(fitMode, newValue, (byte)2);
         clipState.submitItem(new ItemAction(action, newValue, (byte)1));
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Label 19. Ignores its argument and passes the captured entry to the captured callback,
    * discarding whatever that callback returns.
    */
   private final Object forwardRecord(Object value) {
      ValueCallback callback = (ValueCallback)this.first;
      TabEntry2 entry = (TabEntry2)this.second;
      callback.invokeSuspend(entry);
      return UnitValue.INSTANCE;
   }

   /**
    * Label 20. Reads the position's first index inside the current snapshot, then adds consecutive
    * indices starting there to the counter. Example: with firstIndex 5 and count 3, it adds 5, 6
    * and 7.
    */
   private final Object runWithCounter(Object receiver) {
      ScrollPosition position = (ScrollPosition)this.second;
      Counter counter = (Counter)receiver;
      StateSnapshot snapshot = SnapshotScope.current();
      ValueCallback readObserver;
      if (snapshot != null) {
         readObserver = snapshot.getReadObserver();
      } else {
         readObserver = null;
      }

      // The read runs with the snapshot made current, and restoreCurrent in finally puts back the
      // previous snapshot and read observer even if getFirstIndex throws.
      StateSnapshot previous = SnapshotScope.makeCurrent(snapshot);
      int firstIndex;
      try {
         firstIndex = position.getFirstIndex();
      } finally {
         SnapshotScope.restoreCurrent(snapshot, previous, readObserver);
      }

      int count = counter.count;
      // A count of -1 is replaced by 2, so in that case exactly firstIndex and firstIndex + 1 are
      // added.
      if (count == -1) {
         count = 2;
      }

      for (int i = 0; i < count; i++) {
         counter.add(firstIndex + i);
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Label 21. Lays out the items of the segment at the given index from left to right. Each item
    * gets the next index and constraints built from the running x and its own width. Example:
    * firstIndex 3 and sizes [100, 50] give (3, constraints 0/100) and (4, constraints 100/50).
    */
   private final Object buildSegments(Object value) {
      CacheEntry2 cache = (CacheEntry2)this.first;
      Source2 source = (Source2)this.second;
      SegmentInfo segment = cache.segmentAt((Integer)value);
      int startIndex = segment.firstIndex;
      List sizes = segment.sizes;
      ArrayList result = new ArrayList<>(sizes.size());
      int count = sizes.size();
      int xPos = 0;
      for (int i = 0; i < count; i++) {
         // Casting to int drops any fraction, so both the width and the running x are whole
         // numbers.
         int width = (int)((Size2)sizes.get(i)).value;
         Integer index = startIndex;
         long constraints = source.constraintsFor(xPos, width);
         Frame2 frame = new Frame2(constraints);
         result.add(new ClipPair(index, frame));
         startIndex++;
         xPos += width;
      }

      return result;
   }

   /**
    * Label 22. Measures the item at the given index, starting at offset 0. The span comes from the
    * source's cache and is passed both into the constraints and as the item's span.
    */
   private final Object layoutRange(Object value) {
      Source2 source = (Source2)this.first;
      Layout2 layout = (Layout2)this.second;
      int index = (Integer)value;
      CacheEntry2 cache = (CacheEntry2)source.entries;
      int slots = cache.slotCount;
      int span = cache.spanOf(index);
      return layout.measureItem(index, source.constraintsFor(0, span), 0, span, layout.layoutState);
   }

   /**
    * Label 23. Follows the same steps as runWithCounter, but reads the first index from a
    * Counter2. A count of -1 again means two indices.
    */
   private final Object runWithCounterTd(Object receiver) {
      Counter2 position = (Counter2)this.second;
      Counter counter = (Counter)receiver;
      StateSnapshot snapshot = SnapshotScope.current();
      ValueCallback readObserver;
      if (snapshot != null) {
         readObserver = snapshot.getReadObserver();
      } else {
         readObserver = null;
      }

      StateSnapshot previous = SnapshotScope.makeCurrent(snapshot);
      int firstIndex;
      try {
         firstIndex = position.getFirstIndex();
      } finally {
         SnapshotScope.restoreCurrent(snapshot, previous, readObserver);
      }

      int count = counter.count;
      if (count == -1) {
         count = 2;
      }

      for (int i = 0; i < count; i++) {
         counter.add(firstIndex + i);
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Label 24. Sums one 32-bit half of every packed offset in the placement and passes the total
    * to the action's extent. Nothing runs when the action is null.
    */
   private final Object sumOffsets(Object value) {
      BinaryAction action = (BinaryAction)this.first;
      MeasuredPage page = (MeasuredPage)this.second;
      Placement placement = (Placement)value;
      if (action != null) {
         Offsets offsets = placement.offsets;
         // When there are no offsets, count is 0, so the loop is skipped and update still receives
         // 0.
         int count = offsets != null ? offsets.size() : 0;
         int total = 0;
         for (int i = 0; i < count; i++) {
            LayoutOrientation orientation = page.orientation;
            Offsets current = placement.offsets;
            long packed = 0L;
            long part;
            // Vertical pages add the low half of the packed offset, horizontal ones the high half.
            if (orientation == LayoutOrientation.Vertical) {
               if (current != null) {
                  packed = current.get(i);
               }

               part = packed & 0xffffffffL;
            } else {
               if (current != null) {
                  packed = current.get(i);
               }

               // The arithmetic shift keeps the sign of the high half, and the int cast below also
               // restores the sign of a masked low half. Example: packed 0x0000000A_00000014 adds
               // 20 when vertical and 10 when horizontal.
               part = packed >> 32;
            }

            total += (int)part;
         }

         action.extent.update(total);
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Label 25. Adds the captured key to the holder's store and returns a kind-4 Wrapper over the
    * holder and key. The argument is not used.
    */
   private final Object attachCollector(Object value) {
      Holder2 holder = (Holder2)this.first;
      Store store = holder.store;
      Object key = this.second;
      store.add(key);
      return new Wrapper(holder, key, (byte)4);
   }

   /**
    * Label 26. Builds a Holder2 from the captured factory and source plus the incoming map. Note
    * that the constructor takes them in the order factory, map, source.
    */
   private final Object createMapBuilder(Object value) {
      Factory factory = (Factory)this.first;
      Source source = (Source)this.second;
      Map map = (Map)value;
      return new Holder2(factory, map, source);
   }

   /**
    * Label 27. Places every frame whose item matches the selector's key, using the painter passed
    * in. A frame without a callback is placed at packed position 0, and a null filter result
    * places nothing.
    */
   private final Object applyAnnotations(Object value) {
      List items = (List)this.first;
      Selector selector = (Selector)this.second;
      LayoutDirectionPainter painter = (LayoutDirectionPainter)value;
      ArrayList matching = CollectionUtil.filterByKey(items, selector.key);
      if (matching != null) {
         int size = matching.size();
         for (int i = 0; i < size; i++) {
            ClipPair pair = (ClipPair)matching.get(i);
            PlaceableFrame frame = (PlaceableFrame)pair.first;
            ActionCallback callback = (ActionCallback)pair.second;
            LayoutDirectionPainter.placeAtPacked(painter, frame, callback != null ? ((PackedIntPair)callback.get()).packedValue : 0L);
         }
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Label 28. Joins two markers into one: first the marker the source's matrix holds at the given
    * index, then the captured marker. ArrayHelpers.concat does the joining.
    */
   private final Object combineInsets(Object value) {
      Marker2[] markers = new Marker2[2];
      MarkerSource source = (MarkerSource)this.first;
      Marker2 marker = (Marker2)this.second;
      int index = (Integer)value;
      markers[0] = ((Matrix2)source.matrix).markerAt(index);
      markers[1] = marker;
      return ArrayHelpers.concat(markers);
   }

   /**
    * The whole switch sits inside try, so checked exceptions, such as those that can come from
    * FileInputStream in case 9, leave through rethrow without being declared or wrapped.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.label) {
            // Label 0. Records info as the sound override for key and removes key from the
            // sidecars. Both are handed to copyWith, and the resulting state is returned.
            case 0: {
               String key = (String)this.first;
               ClipInfo info = (ClipInfo)this.second;
               EditState state = (EditState)result;
               Set sharedKeys = ClipState.SHARED_KEYS;
               state.getClass();
               Map overrides = state.soundOverridden;
               overrides.getClass();
               Map map;
               // With no existing overrides, a one-entry singleton map is enough. Otherwise the
               // entries are copied into an insertion-ordered LinkedHashMap, where put replaces
               // any earlier value for key. Either way the state's own map is never changed here.
               if (overrides.isEmpty()) {
                  map = Collections.singletonMap(key, info);
                  map.getClass();
               } else {
                  AbstractMap copy = new LinkedHashMap<>(overrides);
                  copy.put(key, info);
                  map = copy;
               }

               return EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                       null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false,
                       0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null,
                       null, 0.0F, false, false, false, false, false, null, false, null, map, SetHelpers.minus(state.sidecars, key),
                       null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false,
                       0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null,
                       null, false, false, false, null, null, null, null, 0, false, -1, -12582913, -1);
            }
            // Label 1. Delegates entirely to ClipState.applyClip. The captured ClipState is only
            // null-checked.
            case 1: {
               ClipState clipState = (ClipState)this.first;
               Clip2 clip = (Clip2)this.second;
               EditState state = (EditState)result;
               Set sharedKeys = ClipState.SHARED_KEYS;
               state.getClass();
               clipState.getClass();
               return ClipState.applyClip(state, clip);
            }
            // Label 2. Rebuilds the state from the snapshot's current state, then passes the
            // previous state's layers, selected index, layer metadata and selected clip id into
            // copyWith. This keeps the selection that existed before the restore.
            case 2: {
               EditSnapshot finalState = (EditSnapshot)this.first;
               EditState previous = (EditState)this.second;
               EditState state = (EditState)result;
               Set sharedKeys = ClipState.SHARED_KEYS;
               state.getClass();
               EditState restored = MediaMetadataReader.withState(state, finalState.current().state);
               int selectedIndex = previous.selectedIndex;
               Integer selectedClipId = previous.selectedClipId;
               LayerMetadata layerMetadata = previous.layerMetadata;
               return EditState.copyWith(restored, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                       null, false, null, 0L, 0.0F, false, previous.layers, false, selectedIndex, false, false, false, false, false,
                       0, 0, 0L, null, null, null, null, null, layerMetadata, null, false, false, false, null, null,
                       selectedClipId, 0.0F, false, false, false, false, false, null, false, null, null, null, null,
                       null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0,
                       null, 0, null, 0, false, false, false, false, false, false, null, null, null, null,
                       null, false, false, false, null, null, null, null, 0, false, -10485761, -268439585, -1);
            }
            // Label 3. Selects the first clip whose title kind equals kind. A clip without a title
            // compares as null, so it matches only when kind itself is null. Example: clips [no
            // title, A, B] with kind B give index 2.
            case 3: {
               int index = 0;
               ClipState clipState = (ClipState)this.first;
               TitleKind kind = (TitleKind)this.second;
               EditState state = (EditState)result;
               Set sharedKeys = ClipState.SHARED_KEYS;
               state.getClass();
               List clips = state.clips;
               Iterator iterator = clips.iterator();
               while (true) {
                  if (!iterator.hasNext()) {
                     // When no clip matches, index becomes -1 and the state argument is returned
                     // unchanged.
                     index = -1;
                     break;
                  }

                  TitleClipBuilder title = ((ClipItem)iterator.next()).title;
                  if ((title != null ? title.kind : null) == kind) {
                     break;
                  }

                  index++;
               }

               if (index >= 0) {
                  int clipId = ((ClipItem)clips.get(index)).id;
                  clipState.getClass();
                  state = EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                          null, false, null, 0L, 0.0F, false, null, false, ClipState.selectionIndexOf(state, index), false, false, false,
                          false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                          false, null, null, clipId, 0.0F, false, false, false, false, false, null, false, null,
                          null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false,
                          false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false,
                          null, null, null, null, null, false, false, false, kind, null, null, null, 0, false,
                          -8388609, -4097, -1283457025);
               }

               return state;
            }
            // Label 4. For a title that has pages, clamps the editor's page index into the range 0
            // to pageCount - 1 and rebuilds the title for that page with the captured crop.
            // Example: 3 pages and a page index of 5 give page 2. A title with zero pages is
            // returned as it is.
            case 4: {
               ClipState clipState = (ClipState)this.first;
               CropRect crop = (CropRect)this.second;
               TitleClipBuilder title = (TitleClipBuilder)result;
               Set sharedKeys = ClipState.SHARED_KEYS;
               title.getClass();
               if (title.layout().pageCount != 0) {
                  int page = MathUtils.clamp(((EditState)clipState.state.getValue()).pageIndex, 0, Math.max(0, title.layout().pageCount - 1));
                  title = TitleEditing.withPage(title, page, crop, ((EditState)clipState.state.getValue()).layoutFor(title.layout().pageCount, page));
               }

               return title;
            }
            // Label 5. Applies a fit mode. In a composite state FREE is ignored, and any other
            // mode copies every clip and passes the mode along with a split flag. With editMode 0
            // the state is returned untouched.
            case 5: {
               FitMode free = FitMode.FREE;
               FitMode fitMode = (FitMode)this.first;
               ClipState clipState = (ClipState)this.second;
               EditState state = (EditState)result;
               Set sharedKeys = ClipState.SHARED_KEYS;
               state.getClass();
               boolean splitEnabled = state.splitEnabled;
               if (state.isComposite()) {
                  if (fitMode != free) {
                     // The split flag is true only when splitting is enabled and the mode reports
                     // a non-null ratio.
                     boolean supportsSplit = splitEnabled && fitMode.ratio() != null;
                     Iterable clips = state.clips;
                     ArrayList updated = new ArrayList<>(CollectionSizes.sizeOrDefault(clips, 10));
                     for (ClipItem clip : (Iterable<ClipItem>)clips) {
                        updated.add(ClipItem.copy(clip, 0, null, 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false,
                                0.0F, null, null, null, null, 0.0F, null, null, 4177919));
                     }

                     state = EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null,
                             null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false,
                             false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                             false, null, updated, null, 0.0F, false, false, false, false, false, null, false,
                             null, null, null, null, null, 0L, false, null, null, null, null, 0, fitMode, null,
                             false, false, 0.0F, supportsSplit, 0, null, 0, null, 0, false, false, false, false, false,
                             false, null, null, null, null, null, false, false, false, null, null, null,
                             null, 0, false, -1, -2049, -323);
                  }
               } else if (state.editMode != 0) {
                  // FREE with an existing free crop only passes the mode. Every other combination
                  // also passes a transform from ClipState.transformFor and the recomputed split
                  // flag.
                  if (fitMode == free && state.freeCrop != null) {
                     state = EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null,
                             null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false,
                             false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                             false, null, null, null, 0.0F, false, false, false, false, false, null, false,
                             null, null, null, null, null, 0L, false, null, null, null, null, 0, fitMode, null,
                             false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false,
                             false, false, null, null, null, null, null, false, false, false, null, null,
                             null, null, 0, false, -1, -1, -67);
                  } else {
                     clipState.getClass();
                     state = EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null,
                             null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false,
                             false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                             false, null, null, null, 0.0F, false, false, false, false, false, null, false,
                             null, null, null, null, null, 0L, false, null, null, null, null, 0, fitMode,
                             ClipState.transformFor(state, fitMode), false, false, 0.0F, splitEnabled && fitMode.ratio() != null, 0, null, 0, null, 0,
                             false, false, false, false, false, false, null, null, null, null, null, false,
                             false, false, null, null, null, null, 0, false, -1, -1, -71);
                  }
               }

               return state;
            }
            // Label 6. Removes the captured key from the holder. The Throwable argument is never
            // inspected, so the removal happens the same way whether it is null or not.
            case 6: {
               StateHolder holder = (StateHolder)this.first;
               Key2 key = (Key2)this.second;
               Throwable error = (Throwable)result;
               holder.remove(key);
               return UnitValue.INSTANCE;
            }
            // Label 7. Resolves a typeface. A family that is a ContentListItem is matched against
            // its list of fonts, first by exact weight and then by nearest weight; the chosen
            // font's result is cached and then synthesized. Any other family goes through the
            // platform resolver further down. A null result is reported as "Could not load font".
            case 7: {
               ResultHolder holder = (ResultHolder)this.first;
               ContentSource source = (ContentSource)this.second;
               ValueCallback onLoaded = (ValueCallback)result;
               Callbacks2 asyncLoader = holder.asyncLoader;
               ContextHolder contextHolder = holder.contextHolder;
               MultiFunction fallback = holder.fallback;
               FontFamilyBase family = source.family;
               Object loadResult;
               if (!(family instanceof ContentListItem)) {
                  loadResult = null;
               } else {
                  List fonts = ((ContentListItem)family).fonts;
                  SlotPosition weight = source.weight;
                  int style = source.style;
                  ArrayList matching = new ArrayList<>(fonts.size());
                  int size = fonts.size();
                  for (int i = 0; i < size; i++) {
                     Object font = fonts.get(i);
                     if (Checks.areEqual(((Item2)font).weight, weight) && style == 0) {
                        matching.add(font);
                     }
                  }

                  // No exact weight match was found. The search narrows the fonts by style where
                  // possible, then picks the nearest available weight with a rule that depends on
                  // whether the target lies below LOW, above HIGH or between them.
                  if (matching.isEmpty()) {
                     ArrayList sameStyle = new ArrayList<>(fonts.size());
                     int styleCount = fonts.size();
                     for (int i = 0; i < styleCount; i++) {
                        Object font = fonts.get(i);
                        ((Item2)font).getClass();
                        if (style == 0) {
                           sameStyle.add(font);
                        }
                     }

                     if (!sameStyle.isEmpty()) {
                        fonts = sameStyle;
                     }

                     int lowCompare = weight.compareWeight(SlotPosition.LOW);
                     int target = weight.value;
                     if (lowCompare < 0) {
                        // Light weights prefer the closest lighter font, else the closest heavier one.
                        int count = fonts.size();
                        SlotPosition lighter = null;
                        SlotPosition heavier = null;
                        for (int i = 0; i < count; i++) {
                           SlotPosition candidate = ((Item2)fonts.get(i)).weight;
                           int candidateWeight = candidate.value;
                           // A candidate equal to the target sets both bounds and ends the scan.
                           // Otherwise the loop tracks the closest weight below the target and the
                           // closest one above it.
                           if (Checks.compare(candidateWeight, target) < 0) {
                              if (lighter == null || Checks.compare(candidateWeight, lighter.value) > 0) {
                                 lighter = candidate;
                              }
                           } else {
                              if (Checks.compare(candidateWeight, target) <= 0) {
                                 lighter = candidate;
                                 heavier = lighter;
                                 break;
                              }

                              if (heavier == null || Checks.compare(candidateWeight, heavier.value) < 0) {
                                 heavier = candidate;
                              }
                           }
                        }

                        // For light targets, the nearest lighter weight wins and the nearest
                        // heavier one is the fallback. Example: target 300 with fonts 200 and 400
                        // picks 200.
                        if (lighter == null) {
                           lighter = heavier;
                        }

                        matching = new ArrayList<>(fonts.size());
                        int filterCount = fonts.size();
                        for (int i = 0; i < filterCount; i++) {
                           Object font = fonts.get(i);
                           if (Checks.areEqual(((Item2)font).weight, lighter)) {
                              matching.add(font);
                           }
                        }
                     } else {
                        SlotPosition high = SlotPosition.HIGH;
                        if (weight.compareWeight(high) > 0) {
                           // Heavy weights prefer the closest heavier font, else the closest lighter one.
                           int count = fonts.size();
                           SlotPosition lighter = null;
                           SlotPosition heavier = null;
                           for (int i = 0; i < count; i++) {
                              SlotPosition candidate = ((Item2)fonts.get(i)).weight;
                              int candidateWeight = candidate.value;
                              if (Checks.compare(candidateWeight, target) < 0) {
                                 if (lighter == null || Checks.compare(candidateWeight, lighter.value) > 0) {
                                    lighter = candidate;
                                 }
                              } else {
                                 if (Checks.compare(candidateWeight, target) <= 0) {
                                    lighter = candidate;
                                    heavier = lighter;
                                    break;
                                 }

                                 if (heavier == null || Checks.compare(candidateWeight, heavier.value) < 0) {
                                    heavier = candidate;
                                 }
                              }
                           }

                           // For heavy targets the preference is reversed: the nearest heavier
                           // weight wins, and the nearest lighter one is used only if no heavier
                           // weight exists.
                           if (heavier != null) {
                              lighter = heavier;
                           }

                           matching = new ArrayList<>(fonts.size());
                           int filterCount = fonts.size();
                           for (int i = 0; i < filterCount; i++) {
                              Object font = fonts.get(i);
                              if (Checks.areEqual(((Item2)font).weight, lighter)) {
                                 matching.add(font);
                              }
                           }
                        } else {
                           // Medium weights first look at fonts up to the upper bound.
                           int count = fonts.size();
                           SlotPosition lighter = null;
                           SlotPosition heavier = null;
                           for (int i = 0; i < count; i++) {
                              SlotPosition candidate = ((Item2)fonts.get(i)).weight;
                              // Only fonts no heavier than HIGH are considered in this pass. The
                              // nearest weight at or above the target is preferred, then the
                              // nearest lighter one.
                              if (Checks.compare(candidate.value, high.value) <= 0) {
                                 int candidateWeight = candidate.value;
                                 if (Checks.compare(candidateWeight, target) < 0) {
                                    if (lighter == null || Checks.compare(candidateWeight, lighter.value) > 0) {
                                       lighter = candidate;
                                    }
                                 } else {
                                    if (Checks.compare(candidateWeight, target) <= 0) {
                                       lighter = candidate;
                                       heavier = lighter;
                                       break;
                                    }

                                    if (heavier == null || Checks.compare(candidateWeight, heavier.value) < 0) {
                                       heavier = candidate;
                                    }
                                 }
                              }
                           }

                           if (heavier != null) {
                              lighter = heavier;
                           }

                           matching = new ArrayList<>(fonts.size());
                           int filterCount = fonts.size();
                           for (int i = 0; i < filterCount; i++) {
                              Object font = fonts.get(i);
                              if (Checks.areEqual(((Item2)font).weight, lighter)) {
                                 matching.add(font);
                              }
                           }

                           // This second pass runs when no font at or below HIGH matched. It
                           // repeats the choice among fonts at or above HIGH, again preferring
                           // heavier weights.
                           if (matching.isEmpty()) {
                              SlotPosition lowerBound = SlotPosition.HIGH;
                              int boundCount = fonts.size();
                              SlotPosition below = null;
                              SlotPosition above = null;
                              for (int i = 0; i < boundCount; i++) {
                                 SlotPosition candidate = ((Item2)fonts.get(i)).weight;
                                 if (lowerBound == null || Checks.compare(candidate.value, lowerBound.value) >= 0) {
                                    int candidateWeight = candidate.value;
                                    if (Checks.compare(candidateWeight, target) < 0) {
                                       if (below == null || Checks.compare(candidateWeight, below.value) > 0) {
                                          below = candidate;
                                       }
                                    } else {
                                       if (Checks.compare(candidateWeight, target) <= 0) {
                                          below = candidate;
                                          above = below;
                                          break;
                                       }

                                       if (above == null || Checks.compare(candidateWeight, above.value) < 0) {
                                          above = candidate;
                                       }
                                    }
                                 }
                              }

                              if (above != null) {
                                 below = above;
                              }

                              matching = new ArrayList<>(fonts.size());
                              int filterCount2 = fonts.size();
                              for (int i = 0; i < filterCount2; i++) {
                                 Object font = fonts.get(i);
                                 if (Checks.areEqual(((Item2)font).weight, below)) {
                                    matching.add(font);
                                 }
                              }
                           }
                        }
                     }
                  }

                  FontCache cache = asyncLoader.cache;
                  ClipPair pair;
                  if (matching.size() > 0) {
                     Item2 font = (Item2)matching.get(0);
                     font.getClass();
                     // The cache is checked under its lock, first for results and then for
                     // recorded misses. A cached entry is used as it is, even when its value is
                     // null.
                     MultiRoleFactory lock = (MultiRoleFactory)cache.lock;
                     Object loaded;
                     lookup: {
                        synchronized (lock) {
                           FontKey key = new FontKey(font);
                           FontEntry cached = (FontEntry)((MutableFontMap)cache.results).get(key);
                           if (cached == null) {
                              cached = (FontEntry)((FontMissMap)cache.misses).get(key);
                           }

                           if (cached != null) {
                              loaded = cached.value;
                              break lookup;
                           }
                        }

                        // Loading happens outside the lock. Any exception falls back to the
                        // fallback function, and that fallback value is cached just like a loaded
                        // one.
                        try {
                           Context context = contextHolder.context;
                           if (font instanceof Item2) {
                              Typeface typeface = FontResources.getFont(context, R.font.nunito_bold);
                              typeface.getClass();
                              loaded = ApplyFonts.applyVariableFont(typeface, font.settings, context);
                           } else {
                              loaded = null;
                           }
                        } catch (Exception e) {
                           loaded = fallback.invokeSuspend(source);
                        }

                        cache.getClass();
                        FontKey key = new FontKey(font);
                        // A null load is stored as a miss and anything else as a result, so the
                        // next request for the same font key skips loading.
                        synchronized ((MultiRoleFactory)cache.lock) {
                           if (loaded == null) {
                              ((FontMissMap)cache.misses).put(key, new FontEntry(null));
                           } else {
                              ((MutableFontMap)cache.results).put(key, new FontEntry(loaded));
                           }
                        }
                     }

                     // A null value, whether from a fresh load or a cached miss, is replaced by
                     // the fallback result before synthesis.
                     Object typeface = loaded == null ? fallback.invokeSuspend(source) : loaded;
                     Object synthesized = MediaFileResolver.synthesize(source.settings, typeface, font, source.weight, source.style);
                     pair = new ClipPair(null, synthesized);
                  } else {
                     Object typeface = fallback.invokeSuspend(source);
                     pair = new ClipPair(null, typeface);
                  }

                  List pending = (List)pair.first;
                  Object value = pair.second;
                  if (pending == null) {
                     loadResult = new ResultWrapper(value, true);
                  } else {
                     BatchItemLoader loader = new BatchItemLoader(pending, value, source, asyncLoader.cache, onLoaded, contextHolder);
                     ArrayFunctions.launch(asyncLoader.scope, null, StartMode.UNDISPATCHED, new CoroutineRunner(loader, null, (byte)14), 1);
                     loadResult = new ResultWrapper2(loader);
                  }
               }

               if (loadResult == null) {
                  TypefaceResolver resolver = (TypefaceResolver)holder.platform.resolver;
                  FontFamilyBase requested = source.family;
                  int style = source.style;
                  SlotPosition weight = source.weight;
                  resolve: {
                     Typeface typeface;
                     // A null family or a DefaultFontFamily uses the resolver's default typeface.
                     // A NamedFontFamily is resolved by name, and a LoadedFontFamily supplies its
                     // own typeface. Any other family leaves loadResult null.
                     if (requested != null && !(requested instanceof DefaultFontFamily)) {
                        if (requested instanceof NamedFontFamily) {
                           typeface = resolver.resolveNamed((NamedFontFamily)requested, weight, style);
                        } else {
                           if (!(requested instanceof LoadedFontFamily)) {
                              loadResult = null;
                              break resolve;
                           }

                           typeface = (Typeface)((LoadedFontFamily)requested).holder.typeface;
                        }
                     } else {
                        typeface = resolver.resolveDefault(weight, style);
                     }

                     loadResult = new ResultWrapper(typeface, true);
                  }

                  if (loadResult == null) {
                     ErrorReporter.report("Could not load font");
                     loadResult = null;
                  }
               }

               return loadResult;
            }
            // Label 8. Calls the captured function with the key and the non-null index, and casts
            // the function's result to String.
            case 8: {
               SuspendFunction2 callback = (SuspendFunction2)this.second;
               String key = (String)this.first;
               Integer index = (Integer)result;
               index.getClass();
               return (String)callback.invoke(key, index);
            }
            // Label 9. Checks a published video stream. With debug logging on, it compares the
            // stream byte for byte with the source file; otherwise it only requires that one byte
            // can be read. On failure it logs and returns null, and on success it returns the unit
            // value. The input stream is not closed here.
            case 9: {
               GalleryPublisher publisher = (GalleryPublisher)this.first;
               File file = (File)this.second;
               InputStream input = (InputStream)result;
               UnitValue done = null;
               input.getClass();
               if (publisher.debugLogging) {
                  FileInputStream sourceInput = new FileInputStream(file);
                  boolean same;
                  try {
                     same = StreamCompare.contentEquals(sourceInput, input);
                  } catch (Throwable e) {
                     try {
                        throw e;
                     } finally {
                        Closeables.closeFinally(sourceInput, e);
                     }
                  }

                  sourceInput.close();
                  if (!same) {
                     ProtoLogger.log("Published video differs from its source");
                     return done;
                  }
               } else if (input.read() < 0) {
                  ProtoLogger.log("Published video is empty");
                  return done;
               }

               done = UnitValue.INSTANCE;
               return done;
            }
            // Label 10. Draws the same centred top stroke as drawOutline, but uses the captured
            // outline shape without any collapse-based fading. Nothing is drawn when the captured
            // ShapeBox is null.
            case 10: {
               ShapeBox shape = (ShapeBox)this.first;
               SessionFactory outlineShape = (SessionFactory)this.second;
               DrawScope2 content = (DrawScope2)result;
               content.getClass();
               if (shape != null) {
                  float weight = content.toPx(shape.borderWidth);
                  float width = Float.intBitsToFloat((int)(content.getSize() >> 32)) - weight;
                  float height = content.toPx(32.0F);
                  ShapeOutline outline = outlineShape.createOutline((long)Float.floatToRawIntBits(width) << 32
                          | Float.floatToRawIntBits(height) & 0xffffffffL, content.getLayoutDirection(), content);
                  float offset = weight / 2.0F;
                  ((Matrix2)content.getDrawContext().transform).translate(offset, offset);

                  try {
                     CoroutineUtil.drawOutline(content, outline, shape.brush, 0.0F, new StrokeStyle(weight, 0.0F, 0, 0, null, 30), 52);
                  } finally {
                     Matrix2 transform = (Matrix2)content.getDrawContext().transform;
                     float back = -offset;
                     transform.translate(back, back);
                  }
               }

               return UnitValue.INSTANCE;
            }
            case 11:
               return this.drawOutline(result);
            // Label 12. When the state is disabled, the content is drawn directly. Otherwise the
            // content is recorded into a layer, and the state's layer image, if it has one, is
            // drawn at the current alpha animation value.
            case 12: {
               BottomSheetState state = (BottomSheetState)this.first;
               ViewportInfo viewport = (ViewportInfo)this.second;
               SuspendLambda2 scope = (SuspendLambda2)result;
               UnitValue done = UnitValue.INSTANCE;
               scope.getClass();
               if (!state.enabled) {
                  scope.drawContent();
               } else {
                  MultiFunction drawBlock = new MultiFunction(scope, (byte)26);
                  long size = scope.drawScope.getSize();
                  // Both dimensions are truncated to ints and packed with the width in the high
                  // half. Example: a size of 100.7 by 50.2 becomes 100 and 50.
                  scope.recordLayer((long)(int)Float.intBitsToFloat((int)(size >> 32)) << 32
                          | (int)Float.intBitsToFloat((int)(size & 0xffffffffL)) & 0xffffffffL, drawBlock, viewport);
                  TrimUtils.copyNodeConfig(scope, viewport);
                  Image2 painter = (Image2)((SnapshotState)state.layerImage).getValue();
                  if (painter != null) {
                     DrawScope2.drawImageDefault(scope, painter, ((Number)state.alphaAnimation.getCurrent()).floatValue(), null, 58);
                  }
               }

               return done;
            }
            // Label 13. Fills the whole area with a colour blended from the pane colour toward the
            // scrim colour, by (1 - expand progress) times the collapse fraction. That colour's
            // alpha is then scaled by (1 - hidden fraction). Example: a scrim alpha of 0.6 at
            // hidden fraction 0.5 draws at 0.3.
            case 13: {
               PaneColors colors = (PaneColors)this.first;
               BottomSheetState state = (BottomSheetState)this.second;
               DrawScope2 content = (DrawScope2)result;
               content.getClass();
               long paneColor = colors.paneColor;
               long scrimColor = colors.scrimColor;
               float collapse = state.getCollapseFraction();
               long backgroundColor = CollectionUtil.lerpColor(paneColor, scrimColor, (1.0F - state.expandProgress.getFloatValue()) * collapse);
               float backgroundAlpha = ColorValues.alpha(backgroundColor);
               DrawScope2.drawRectDefault(content, ColorValues.withAlpha((1.0F - state.getHiddenFraction()) * backgroundAlpha, backgroundColor), 0L, 0L, 0.0F, null, 126);
               return UnitValue.INSTANCE;
            }
            // Label 14. Removes the captured worker from the manager's handler. The error argument
            // is ignored.
            case 14: {
               WorkerConfig manager = (WorkerConfig)this.first;
               Runnable2 worker = (Runnable2)this.second;
               Throwable error = (Throwable)result;
               manager.handler.removeCallbacks(worker);
               return UnitValue.INSTANCE;
            }
            case 15:
               return this.markSelected(result);
            case 16:
               return this.putEntry(result);
            case 17:
               return this.saveRecentSticker(result);
            case 18:
               return this.dispatchFloat(result);
            case 19:
               return this.forwardRecord(result);
            case 20:
               return this.runWithCounter(result);
            case 21:
               return this.buildSegments(result);
            case 22:
               return this.layoutRange(result);
            case 23:
               return this.runWithCounterTd(result);
            case 24:
               return this.sumOffsets(result);
            case 25:
               return this.attachCollector(result);
            case 26:
               return this.createMapBuilder(result);
            case 27:
               return this.applyAnnotations(result);
            case 28:
               return this.combineInsets(result);
            // Any label outside 0 to 28 queues the argument together with the captured waiter on
            // the runner's pending list.
            default: {
               TaskRunnable2 runner = (TaskRunnable2)this.first;
               Waiter waiter = (Waiter)this.second;
               runner.pending.add(new PendingItem(result, waiter));
               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable as it is, so callers see its real type rather than a
         // wrapper.
         throw rethrow(thrown);
      }
   }
}
