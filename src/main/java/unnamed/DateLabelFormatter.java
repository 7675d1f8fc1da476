/*
 * Formats display labels for a timestamp measured against a fixed reference time, and caches one
 * SimpleDateFormat per skeleton. It also carries a static check of a media track list for video.
 * formatLabel derives the time, the calendar-day distance and year-aware date strings, then fills
 * StringTable templates through formatDateTime and getFormat. getInstance builds one shared object
 * with the no-argument constructor instead of the six-argument one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DateLabelFormatter {
   /**
    * Reference time in epoch milliseconds; daysAgo and currentYear are measured against it.
    */
   public long timestampMs;
   public final Serializable locale;
   public final Object timeZone;
   public Object timeFormat;
   public final Object resources;
   public final Object strings;
   public Object yearFormat;
   /**
    * Filled lazily by getFormat, one SimpleDateFormat per skeleton string.
    */
   public final Serializable formatCache;
   public Object currentYear;
   /**
    * instance is read and written only under this lock, so concurrent getInstance calls create at
    * most one object.
    */
   public static final Object instanceLock = new Object();
   public static DateLabelFormatter instance;
   public static final SharedHelper sharedHelper = new SharedHelper((byte)1);

   public DateLabelFormatter(long timestampMs, Locale locale, boolean is24Hour, TimeZone timeZone, StringTable strings, ResourceHolder resources) {
      this.timestampMs = timestampMs;
      this.locale = locale;
      this.timeZone = timeZone;
      this.strings = strings;
      this.resources = resources;
      this.formatCache = new HashMap<>();
      String timeSkeleton;
      if (is24Hour) {
         timeSkeleton = "Hm";
      } else {
         timeSkeleton = "hm";
      }

      // getFormat turns the skeleton into a pattern through resources.c, so the chosen 24- or
      // 12-hour form comes from that lookup.
      this.timeFormat = this.getFormat(timeSkeleton);
      SimpleDateFormat yearFormat = new SimpleDateFormat("y", Locale.ROOT);
      yearFormat.setTimeZone(timeZone);
      this.yearFormat = yearFormat;
      this.currentYear = yearFormat.format(new Date(timestampMs));
   }

   /**
    * Logs an error when no group has track type 2. It logs a warning when a video track fails the
    * format test below and no passing track is selected. It only logs and returns nothing.
    */
   public static void validateVideoTracks(TrackGroupList tracks) {
      ImmutableListBuilder groups = tracks.a;
      int index = 0;

      boolean hasVideo;
      while(true) {
         if (index >= groups.size()) {
            hasVideo = false;
            break;
         }

         // Track type 2 is video.
         if (((tm6)groups.get(index)).b.c == 2) {
            hasVideo = true;
            break;
         }

         ++index;
      }

      if (hasVideo) {
         ListIterator iterator = tracks.a.listIterator(0);
         boolean hasProtected = false;
         boolean hasSelectedClear = false;

         while(iterator.hasNext()) {
            tm6 group = (tm6)iterator.next();
            if (group.b.c == 2) {
               int track = 0;

               while(true) {
                  if (track >= group.a) {
                     break;
                  }

                  androidx.media3.common.b format = group.a(track);
                  // A track sets hasProtected when format.t is non-null or format.T is nonzero;
                  // only tracks passing neither test can set hasSelectedClear, and then only when
                  // group.e[track] is true.
                  if (format.t != null || format.T != 0) {
                     hasProtected = true;
                  } else if (group.e[track]) {
                     hasSelectedClear = true;
                  }

                  ++track;
               }
            }
         }

         // For example, one video group holding a single track with format.t set gives
         // hasProtected true and hasSelectedClear false, so the warning is logged.
         if (hasProtected && !hasSelectedClear) {
            Logger2.warn("Frame extraction from DRM-protected media is not supported.");
            return;
         }
      } else {
         Logger2.error("Media item does not contain any video tracks.");
      }

   }

   public static DateLabelFormatter getInstance() {
      DateLabelFormatter current;
      synchronized(instanceLock) {
         current = instance;
         if (current == null) {
            current = new DateLabelFormatter();
            instance = current;
         }
      }

      return current;
   }

   public final SimpleDateFormat getFormat(String skeleton) {
      HashMap cache = (HashMap)this.formatCache;
      Object cached = cache.get(skeleton);
      if (cached == null) {
         // Each skeleton is resolved once; later calls return the same SimpleDateFormat, whose
         // time zone was set to this.timeZone when it was built.
         SimpleDateFormat format = new SimpleDateFormat((String)((ResourceHolder)this.resources).c(skeleton), (Locale)this.locale);
         cached = format;
         format.setTimeZone((TimeZone)this.timeZone);
         cache.put(skeleton, cached);
      }

      return (SimpleDateFormat)cached;
   }

   public final synchronized String formatDateTime(long timeMs) {
      return String.format(((StringTable)this.strings).e,
            Arrays.copyOf(new Object[]{this.getFormat("dMMMy").format(new Date(timeMs)), ((SimpleDateFormat)this.timeFormat).format(new Date(timeMs))},
            2));
   }

   /**
    * A null timeMs leaves every time-derived field null. A non-null result from
    * TextNormalizer.b(name) takes over title, shortTitle, description and dateAndTime.
    */
   public final synchronized FormattedLabel formatLabel(String name, Long timeMs, RelativeDay day) {
      StringTable strings = (StringTable)this.strings;
      String kindLabel;
      if (day != null) {
         // Ordinals 0 to 4 pick fixed strings, ordinal 5 uses the day's own text b, and any other
         // ordinal throws.
         switch(day.a.ordinal()) {
         case 0:
            kindLabel = strings.g;
            break;
         case 1:
            kindLabel = strings.h;
            break;
         case 2:
            kindLabel = strings.i;
            break;
         case 3:
            kindLabel = strings.j;
            break;
         case 4:
            kindLabel = strings.k;
            break;
         case 5:
            kindLabel = day.b;
            break;
         default:
            throw new UnexpectedBranchException((byte)4);
         }
      } else {
         kindLabel = null;
      }

      boolean fromApp = (day != null ? day.a : null) == LabelSource.VIDTRIM;
      String customName = TextNormalizer.b(name);
      String dateTime = timeMs != null ? this.formatDateTime(timeMs.longValue()) : null;
      String time;
      if (timeMs != null) {
         long value = timeMs.longValue();
         time = ((SimpleDateFormat)this.timeFormat).format(new Date(value));
      } else {
         time = null;
      }

      // Whole calendar days between the reference time and the given time, in the formatter's time zone.
      Integer daysAgo;
      if (timeMs != null) {
         long value = timeMs.longValue();
         long now = this.timestampMs;
         // Adding the zone offset before floorDiv counts days from local midnight. E.g. with
         // offset 0, now = 129600000 and value = 17280000 give 1 - 0 = 1, and a future time gives
         // a negative count.
         daysAgo = (int)(Math.floorDiv(now + ((TimeZone)this.timeZone).getOffset(now), 86400000L)
               - Math.floorDiv(value + ((TimeZone)this.timeZone).getOffset(value), 86400000L));
      } else {
         daysAgo = null;
      }

      String dayLabel;
      if (timeMs == null) {
         dayLabel = null;
      } else {
         b03 weekRange = new d03(2, 6, 1);
         // Times 2 or more days back, up to weekRange.E, show the weekday name. Other counts,
         // including today, yesterday and future days, show day and month. The year is added only
         // when CommonHelpers.i does not match the time's year with currentYear.
         if (daysAgo != null && 2 <= daysAgo.intValue() && daysAgo.intValue() <= weekRange.E) {
            dayLabel = this.getFormat("EEEE").format(new Date(timeMs.longValue()));
         } else {
            long value = timeMs;
            dayLabel = CommonHelpers.i(((SimpleDateFormat)this.yearFormat).format(new Date(value)), (String)this.currentYear)
                  ? this.getFormat("dMMM").format(new Date(timeMs.longValue())) : this.getFormat("dMMMy").format(new Date(timeMs.longValue()));
         }
      }

      String dateAndTime;
      if (time != null) {
         String pattern = strings.e;
         long value = timeMs;
         dateAndTime = String.format(pattern,
               Arrays.copyOf(new Object[]{this.getFormat(CommonHelpers.i(((SimpleDateFormat)this.yearFormat).format(new Date(value)), (String)this.currentYear)
               ? "dMMM" : "dMMMy").format(new Date(timeMs.longValue())), time}, 2));
      } else {
         dateAndTime = null;
      }

      String relativeLabel;
      if (time != null) {
         // daysAgo 0 and 1 fill the one-argument strings a and b with the time alone; any other
         // count pairs dayLabel with the time through strings.e.
         if (daysAgo != null) {
            if (daysAgo.intValue() == 0) {
               relativeLabel = String.format(strings.a, Arrays.copyOf(new Object[]{time}, 1));
            } else if (daysAgo.intValue() == 1) {
               relativeLabel = String.format(strings.b, Arrays.copyOf(new Object[]{time}, 1));
            } else {
               relativeLabel = String.format(strings.e, Arrays.copyOf(new Object[]{dayLabel, time}, 2));
            }
         } else {
            relativeLabel = String.format(strings.e, Arrays.copyOf(new Object[]{dayLabel, time}, 2));
         }
      } else {
         relativeLabel = null;
      }

      String title;
      if (customName == null) {
         if (relativeLabel == null) {
            // With neither a name nor a time, the title falls back to strings.f.
            title = strings.f;
         } else {
            title = relativeLabel;
         }
      } else {
         title = customName;
      }

      String shortTitle;
      // Today and yesterday shorten to the bare time when no name is set.
      if (customName == null && time != null && daysAgo != null && (daysAgo.intValue() == 0 || daysAgo.intValue() == 1)) {
         shortTitle = time;
      } else {
         shortTitle = title;
      }

      String description;
      if (customName == null) {
         if (daysAgo != null) {
            if (daysAgo.intValue() == 0) {
               // Today and yesterday use strings c and d here instead of a and b.
               description = String.format(strings.c, Arrays.copyOf(new Object[]{time}, 1));
            } else if (daysAgo.intValue() == 1) {
               description = String.format(strings.d, Arrays.copyOf(new Object[]{time}, 1));
            } else {
               description = relativeLabel;
            }
         } else {
            description = relativeLabel;
         }
      } else {
         description = customName;
      }

      // relativeLabel survives only when a custom name exists, and that name also replaces
      // dateAndTime.
      if (customName == null) {
         relativeLabel = null;
      } else {
         dateAndTime = customName;
      }

      return new FormattedLabel(shortTitle, title, kindLabel, description, dateTime, dateAndTime, daysAgo, fromApp, relativeLabel, customName);
   }

   /**
    * Used by getInstance. It leaves timeFormat, yearFormat and currentYear null, and puts atomics,
    * a TextConfig and a main-looper Handler in the other fields.
    */
   public DateLabelFormatter() {
      this.locale = new AtomicInteger(0);
      this.timeZone = new TextConfig((byte)14);
      this.resources = new AtomicBoolean(false);
      this.formatCache = new AtomicReference<>();
      this.strings = new Handler(Looper.getMainLooper());
      this.timestampMs = -9223372036854775807L;
   }
}
