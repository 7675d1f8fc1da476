/*
 * Places clips on a timeline and summarises a clip's edits. placeClips and placeSequentialClips
 * sort the clips and pass each one to placeClip. placeClip clamps the clip's position and trim
 * range, caps it to the space before a limit, converts its length by speed and picks a fade. Clips
 * that get no room are dropped. The class also holds the playback speed lists and helpers for
 * speed-scaled durations and level values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TimelineUtils {
   public static final List SPEED_OPTIONS = EntryFactory.listOf(new Float[]{0.25F, 0.5F, 0.75F, 1.0F, 1.5F, 2.0F, 3.0F, 4.0F, 8.0F});
   public static final ArrayList LIMITED_SPEED_OPTIONS;

   static {
      // Keeps only the options between 0.5 and 4.0.
      ArrayList list = new ArrayList<>();
      Iterator iterator = SPEED_OPTIONS.iterator();
      while (iterator.hasNext()) {
         Object option = iterator.next();
         float value = ((Number)option).floatValue();
         // Both bounds are inclusive, which leaves 0.5, 0.75, 1, 1.5, 2, 3 and 4.
         if (value >= 0.5F && value <= 4.0F) {
            list.add(option);
         }
      }
      LIMITED_SPEED_OPTIONS = list;
   }

   /**
    * A non-positive end means the fallback end is used. The span is divided by speed, and a
    * negative result becomes 0. For example, start 1000, end 0, fallback 5000 and speed 2 give
    * 2000.
    */
   public static final long scaledDuration(long start, long end, float speed, long fallbackEnd) {
      long duration = (long)(((end <= 0L ? fallbackEnd : end) - start) / speed);
      if (duration < 0L) {
         return 0L;
      }
      return duration;
   }

   /**
    * A disabled state or level 50 gives 1.0 with no points. Below 50 the value scales down, so 25
    * gives 0.5. Above 50 the value stays 1.0 with one LevelPoint valued (100 - level) / 50, so 75
    * gives 0.5.
    */
   public static final ValuePair levelsFor(int level, boolean enabled) {
      Float full = 1.0F;
      if (!enabled) {
         return new ValuePair(full, null);
      }
      if (level < 50) {
         Float scaled = level / 50.0F;
         return new ValuePair(scaled, null);
      }
      if (level > 50) {
         List points = EntryFactory.singletonList(new LevelPoint(0L, 0L, (100 - level) / 50.0F, false));
         return new ValuePair(full, points);
      }
      return new ValuePair(full, null);
   }

   /**
    * Each clip here is bounded only by the total duration, with fades of up to 500.
    */
   public static final ArrayList placeClips(List clips, long totalDuration) {
      Iterable sorted = ListUtils.sortedWith(clips, new ClipComparator((byte)13));
      ArrayList placed = new ArrayList<>();
      for (TimelineClip clip : (Iterable<TimelineClip>)sorted) {
         PlacedClip placedClip = placeClip(clip, Long.MAX_VALUE, totalDuration, 500L);
         if (placedClip != null) {
            placed.add(placedClip);
         }
      }
      return placed;
   }

   /**
    * Uses a different sort order from placeClips and allows fades of up to 2000.
    */
   public static final ArrayList placeSequentialClips(List clips, long totalDuration) {
      List sorted = ListUtils.sortedWith(clips, new ClipComparator((byte)14));
      ArrayList placed = new ArrayList<>();
      Iterator iterator = sorted.iterator();
      int index = 0;
      while (iterator.hasNext()) {
         Object item = iterator.next();
         int nextIndex = index + 1;
         // The index goes negative only after int overflow, which is reported rather than
         // continued past.
         if (index < 0) {
            EntryFactory.throwIndexOverflow();
            throw null;
         }
         TimelineClip clip = (TimelineClip)item;
         TimelineClip nextClip = (TimelineClip)ListUtils.getOrNull(nextIndex, sorted);
         // Each clip is limited by the position of the clip after it.
         long limit;
         // A negative next position counts as 0. The last clip has no following clip, so only the
         // total duration bounds it.
         if (nextClip != null) {
            limit = nextClip.position;
            if (limit < 0L) {
               limit = 0L;
            }
         } else {
            limit = Long.MAX_VALUE;
         }
         PlacedClip placedClip = placeClip(clip, limit, totalDuration, 2000L);
         if (placedClip != null) {
            placed.add(placedClip);
         }
         index = nextIndex;
      }
      return placed;
   }

   /**
    * Returns null when the trim range is empty or no room is left before min(limit,
    * totalDuration). A non-positive total duration or clip duration means unbounded, and a trim
    * end outside 1 to duration-1 falls back to the duration. Example: position 1000, limit 4000,
    * total 10000, speed 2, trim 0 to 10000 leaves 3000 of timeline, which at speed 2 covers 6000
    * of the source. The result trims 0 to 6000 and fades 500 when maxFade is 500.
    */
   public static final PlacedClip placeClip(TimelineClip clip, long limit, long totalDuration, long maxFade) {
      if (totalDuration <= 0L) {
         totalDuration = Long.MAX_VALUE;
      }
      long position = clip.position;
      float speed = clip.speed;
      if (position < 0L) {
         position = 0L;
      }
      long duration = clip.duration;
      if (duration <= 0L) {
         duration = Long.MAX_VALUE;
      }
      long trimEnd = clip.trimEnd;
      if (1L > trimEnd || trimEnd >= duration) {
         trimEnd = duration;
      }
      long trimStart = RangeUtils.coerceIn(clip.trimStart, 0L, trimEnd);
      long available = Math.min(limit, totalDuration) - position;
      if (available > 0L) {
         long length = trimEnd - trimStart;
         if (length > 0L) {
            // When both the trim end and the bound are unbounded, no end can be computed, so the
            // clip is placed with end and fade both 0.
            if (trimEnd == Long.MAX_VALUE && Math.min(limit, totalDuration) == Long.MAX_VALUE) {
               return new PlacedClip(clip, position, trimStart, 0L, 0L);
            }
            // Timeline space is multiplied by speed to get source length before capping. With an
            // unbounded bound, the trimmed length stands.
            if (Math.min(limit, totalDuration) != Long.MAX_VALUE) {
               length = Math.min(length, (long)(available * speed));
            }
            // Timeline length of the placed part. The fade is capped by it, so a fade never
            // outlasts the clip.
            long scaledLength = (long)(length / speed);
            if (length > 0L && scaledLength > 0L) {
               return new PlacedClip(clip, position, trimStart, trimStart + length, clip.fades ? Math.min(maxFade, scaledLength) : 0L);
            }
         }
      }
      return null;
   }

   /**
    * Lists the kinds of edit in a fixed order (speed, crop, size, frame rate, adjustments, effect,
    * layers). It packs them together with flags for trimming, rotation, removal and the content
    * lists.
    */
   public static final EditSummary describeEdits(ClipSettings settings, long sourceDuration) {
      GrowableList types = EntryFactory.createListBuilder();
      if (settings.speed != 1.0F) {
         types.add(EditType.SPEED);
      }
      if (settings.flippedHorizontally || settings.flippedVertically || settings.cropRect != null || settings.straighten != 0.0F || settings.cropAspect != null) {
         types.add(EditType.CROP);
      }
      if (!Equality.areEqual(settings.size, SizeDefaults.ORIGINAL)) {
         types.add(EditType.SIZE);
      }
      if (settings.frameRate != null) {
         types.add(EditType.FRAME_RATE);
      }
      if (ValueChecks.differs(settings.adjustments, null)) {
         types.add(EditType.ADJUSTMENTS);
      }
      if (settings.effect != 0) {
         types.add(EditType.EFFECT);
      }
      if (!settings.layers.isEmpty()) {
         types.add(EditType.LAYERS);
      }
      GrowableList editTypes = EntryFactory.buildList(types);
      boolean trimmed;
      if (settings.trimStart <= 0L) {
         long trimEnd = settings.trimEnd;
         // The clip is untrimmed only when the trim start is at most 0 and the trim end is below 1
         // or reaches the source duration.
         if (1L > trimEnd || trimEnd >= sourceDuration) {
            trimmed = false;
         } else {
            trimmed = true;
         }
      } else {
         trimmed = true;
      }
      // Normalises negative rotations: -360 gives 0, which is not rotated, while -90 gives 270,
      // which is rotated.
      boolean rotated = (settings.rotation % 360 + 360) % 360 != 0;
      boolean removed = settings.status == TrackStatus.REMOVED;
      boolean hasSegments = !settings.segments.isEmpty();
      boolean hasOverlays = !settings.overlays.isEmpty();
      boolean hasChanges = settings.hasChanges();
      boolean hasCaptions = !settings.captions.isEmpty();
      return new EditSummary(editTypes, trimmed, rotated, removed, hasSegments, hasOverlays, hasChanges, hasCaptions);
   }
}
