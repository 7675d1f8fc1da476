/*
 * Packs many small one-argument callbacks into one class: the opcode chosen at construction picks
 * a branch of invoke, and the long argument is the single captured value that branch uses. Drawing
 * branches cast the receiver to a draw scope and use the argument as a colour or a packed
 * position. State branches return an updated copy of the receiver. Database branches bind the
 * argument as an id or a time bound to one prepared statement and map the rows. Instances never
 * change after construction, so one can be invoked many times, and any throwable from a branch
 * leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class OperationDispatcher implements ValueCallback {
  /**
   * Selects the branch of invoke; an opcode with no case of its own falls through to the default
   * workspec query.
   */
  public final byte opcode;
  /**
   * The one captured value; per branch it is a colour, a packed position, a row id, a lower time
   * bound, a bounded duration or a plain multiplier.
   */
  public final long argument;

  public OperationDispatcher(long argument, byte opcode) {
    this.opcode = opcode;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object receiver) {
    try {
      // Shared result for branches that act only by side effect; case 14 returns null instead and
      // case 16 returns the argument.
      Unit unit = Unit.INSTANCE;
      long value = this.argument;
      switch (this.opcode) {
        case (byte)0: {
          DrawContext context = (DrawContext)receiver;
          // The high 32 bits of the packed size hold the width's float bits, so this is half the
          // width; a 200 px wide scope gives f = 100.
          float f = Float.intBitsToFloat((int)(context.scope.getSize() >> 32)) / 2.0f;
          Image2 image2 = CoroutineUtil.createImage(context, f);
          Alpha alpha = new Alpha(value, 5);
          return context.draw(new ScaleOp(f, image2, alpha, (byte)0));
        }
        case (byte)1: {
          CallbackHolder cb = (CallbackHolder)receiver;
          // Nothing happens unless both the callback and the continuation are set; if either is
          // null this branch does nothing and still returns Unit.
          ValueCallback bound = cb.callback;
          if (bound != null) {
            CancellableContinuation continuation = cb.continuation;
            if (continuation != null) {
              Object invokeResult;
              // A throw from the callback is caught and handed to resume as a Failure, so the
              // continuation is resumed here whether the callback returns or throws.
              try {
                invokeResult = bound.invoke(value);
              } catch (Throwable t) {
                invokeResult = new Failure(t);
              }
              continuation.resume(invokeResult);
            }
          }
          return unit;
        }
        case (byte)15: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Stroke width of 1.5 dp; the radius below subtracts it so the stroke, which is centred
          // on the circle's path, keeps its outer edge inside the smaller side.
          float f = scope.toPx(1.5f);
          // Example: a smaller side of 100 px and f = 3 px give a radius of 48.5 px, so the
          // stroke's outer edge reaches 48.5 + 1.5 = 50 px, half the side.
          float f2 = (SizeUtils.minSide(scope.getSize()) - f) / 2.0f;
          // Dash pattern: 3 dp drawn, then 2 dp skipped, starting at phase 0.
          float[] intervals = {scope.toPx(3.0f), scope.toPx(2.0f)};
          DashPathEffect effect = new DashPathEffect(intervals, 0.0f);
          PathEffectWrapper dashPathEffect = new PathEffectWrapper(effect);
          Stroke stroke = new Stroke(f, 0.0f, 0, 0, dashPathEffect, 14);
          DrawScope2.drawCircle(scope, value, f2, 0L, 0.0f, stroke, 108);
          return unit;
        }
        case (byte)2: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Offsets are packed as (x << 32) | y
          long start = Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() & 0xFFFFFFFFL)))
            & 0xFFFFFFFFL;
          // Start holds only a low half, so it is (0, height); with end at (width, height) the
          // line spans the full bottom edge in the argument's colour.
          float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
          float height = Float.intBitsToFloat((int)(scope.getSize() & 0xFFFFFFFFL));
          long end = (long) Float.floatToRawIntBits(width) << 32
            | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
          float strokeWidth = scope.toPx(1.0f);
          DrawScope2.drawLine(scope, value, start, end, strokeWidth, 0, null, 496);
          return unit;
        }
        case (byte)3: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Fills a disc with a radius of half the smaller side at the scope's centre, then draws
          // the argument-coloured circle with a radius of 0.18 times that side over it; a 100 px
          // side gives radii of 50 and 18 px.
          scope.fillCircle(CircleStyles.DEFAULT, SizeUtils.minSide(scope.getSize()) / 2.0f, scope.getCenter());
          float f = SizeUtils.minSide(scope.getSize()) * 0.18f;
          DrawScope2.drawCircle(scope, value, f, 0L, 0.0f, null, 124);
          return unit;
        }
        case (byte)5: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Fills a rectangle in the argument's colour; every other parameter is passed as zero or
          // null.
          DrawScope2.drawRect(scope, value, 0L, 0L, 0.0f, null, 126);
          return unit;
        }
        case (byte)4: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Here the argument is the centre position, not a colour: a ring of radius 6 dp with a 2
          // dp stroke and two 20 dp lines crossing through it, all in the fixed colour.
          float halfLength = scope.toPx(10.0f);
          float radius = scope.toPx(6.0f);
          float strokeWidth = scope.toPx(2.0f);
          Stroke stroke = new Stroke(strokeWidth, 0.0f, 0, 0, null, 30);
          long center = value;
          // -4294967296L is opaque black
          DrawScope2.drawCircle(scope, -4294967296L, radius, center, 0.0f, stroke, 104);
          // Shifting halfLength's bits into the high half builds the packed offset (halfLength,
          // 0), and this line runs from the centre minus that offset to the centre plus it.
          DrawScope2.drawLine(scope, -4294967296L,
            PackedUtils.minus(center, (long) Float.floatToRawIntBits(halfLength) << 32),
            PackedUtils.plus(center, (long) Float.floatToRawIntBits(halfLength) << 32),
            scope.toPx(1.0f), 0, null, 496);
          // Masking to the low half gives the y-only offset (0, halfLength) for the second stroke
          // of the cross.
          DrawScope2.drawLine(scope, -4294967296L,
            PackedUtils.minus(center, Float.floatToRawIntBits(halfLength) & 0xFFFFFFFFL),
            PackedUtils.plus(center, Float.floatToRawIntBits(halfLength) & 0xFFFFFFFFL),
            scope.toPx(1.0f), 0, null, 496);
          return unit;
        }
        case (byte)6: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Dashes of 6 dp with 4 dp gaps.
          float[] intervals = {scope.toPx(6.0f), scope.toPx(4.0f)};
          DashPathEffect effect = new DashPathEffect(intervals, 0.0f);
          PathEffectWrapper dashPathEffect = new PathEffectWrapper(effect);
          float f = scope.toPx(12.0f);
          // The same 12 dp value in both halves packs a corner radius that is equal in x and y.
          long cornerRadius = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xFFFFFFFFL;
          float f4 = scope.toPx(1.0f);
          Stroke stroke = new Stroke(f4, 0.0f, 0, 0, dashPathEffect, 14);
          // Draws the dashed rounded outline in the argument's colour with a 1 dp stroke.
          DrawScope2.drawRoundRect(scope, value, 0L, 0L, cornerRadius, stroke, 0.0f, 230);
          return unit;
        }
        case (byte)7: {
          DbStatement statement = (DbStatement)receiver;
          Anchor anchor = Anchors.DEFAULT;
          Placement placement = Placement.Middle;
          PointerIcon icon = PointerIcon.Cursor;
          // Adds a cursor pointer event that carries the argument, placed at Placement.Middle
          // under Anchors.DEFAULT.
          statement.addPointer(anchor, new PointerEvent(icon, value, placement, true));
          return unit;
        }
        case (byte)8: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Insets the line half a dp above the bottom so the 1 dp stroke, centred on it, ends at
          // the bottom edge. At density 2 and a 48 px height this gives y = 47, and the stroke
          // covers 46 to 48.
          float f = Float.intBitsToFloat((int)(scope.getSize() & 0xFFFFFFFFL)) - scope.toPx(0.5f);
          // Only the low half is set, so start is (0, f), the left end of the line.
          long start = Float.floatToRawIntBits(f) & 0xFFFFFFFFL;
          long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32))) << 32
            | Float.floatToRawIntBits(f) & 0xFFFFFFFFL;
          float strokeWidth = scope.toPx(1.0f);
          DrawScope2.drawLine(scope, value, start, end, strokeWidth, 0, null, 496);
          return unit;
        }
        case (byte)9: {
          DrawScope2 scope = (DrawScope2)receiver;
          // Same geometry as case 8: a full-width line at height minus 0.5 dp, drawn with a 1 dp
          // stroke in the argument's colour.
          float f = Float.intBitsToFloat((int)(scope.getSize() & 0xFFFFFFFFL)) - scope.toPx(0.5f);
          long start = Float.floatToRawIntBits(f) & 0xFFFFFFFFL;
          long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32))) << 32
            | Float.floatToRawIntBits(f) & 0xFFFFFFFFL;
          float strokeWidth = scope.toPx(1.0f);
          DrawScope2.drawLine(scope, value, start, end, strokeWidth, 0, null, 496);
          return unit;
        }
        case (byte)10: {
          EditState state = (EditState)receiver;
          Set set = EditorViewModel.basicTools;
          // The argument is the only value taken from this dispatcher; every other slot gets a
          // fixed literal, and the copy that copyWith returns is the result of invoke.
          return EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null,
            null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false,
            0, 0, 0L, null, null, null, null, null, null, null, false, false, false, value, null, null,
            0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L,
            false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0,
            null, 0, false, false, false, false, false, false, null, null, null, null, null, false,
            false, false, null, null, null, null, 0, false, -1, -2017, -1);
        }
        case (byte)11: {
          JoinInfo joinInfo = (JoinInfo)receiver;
          Set set = EditorViewModel.basicTools;
          // Returns the JoinInfo that update builds from the receiver and the argument; null and 1
          // are passed as they stand.
          return JoinInfo.update(joinInfo, null, value, 1);
        }
        case (byte)12: {
          DrawScopeHost host = (DrawScopeHost)receiver;
          Set set = EditorViewModel.basicTools;
          // The argument is bounded with RangeUtils.clamp, with limits 2000 and 10000, before it
          // goes into the copy.
          return DrawScopeHost.copyWith(host, null, null, null, null, null, RangeUtils.clamp(
            value, 2000L, 10000L), 127);
        }
        case (byte)13: {
          Clip2 clip = (Clip2)receiver;
          Set set = EditorViewModel.basicTools;
          JoinInfo jobInfo = JobScheduler.INSTANCE;
          // Bounds the argument with limits 500 and 30000 and returns whatever schedule returns
          // for the clip.
          return JobScheduler.schedule(clip, RangeUtils.clamp(value, 500L, 30000L));
        }
        case (byte)14: {
          Notifier notifier = (Notifier)receiver;
          // Publishes the argument under EventKeys.DEFAULT; unlike the other side-effect branches,
          // this one returns null, not Unit.
          notifier.publish(EventKeys.DEFAULT, value);
          return null;
        }
        case (byte)16: {
          // Ignores the receiver and returns the argument boxed as a Long.
          return value;
        }
        case (byte)18: {
          Database database = (Database)receiver;
          // The argument binds to the single placeholder as the project id; column positions are
          // then looked up by name once, before stepping, so the mapping does not depend on the
          // column order of SELECT *.
          SqliteStatement stmt = database.prepare("SELECT * FROM Project WHERE id = ?");

          ProjectEntity projectEntity;
          try {
            stmt.bindLong(value, 1);
            int columnIndexOrThrow = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "id");
            int columnIndexOrThrow2 = MediaTimelineUtils.columnIndexOrThrow(stmt, "title");
            int columnIndexOrThrow3 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "givenName");
            int columnIndexOrThrow4 = MediaTimelineUtils.columnIndexOrThrow(
              stmt, "created");
            int columnIndexOrThrow5 = MediaTimelineUtils.columnIndexOrThrow(
              stmt, "edited");
            int columnIndexOrThrow6 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "thumbnail");
            int columnIndexOrThrow7 = MediaTimelineUtils.columnIndexOrThrow(stmt, "savedAsVideo");
            int columnIndexOrThrow8 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "currentIndex");
            int columnIndexOrThrow9 = MediaTimelineUtils.columnIndexOrThrow(stmt, "source");
            int columnIndexOrThrow10 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "sources");
            int columnIndexOrThrow11 = MediaTimelineUtils.columnIndexOrThrow(stmt, "zoom");
            int columnIndexOrThrow12 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "markRemovedByAd");
            int columnIndexOrThrow13 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "sizesUnlockedByAd");
            int columnIndexOrThrow14 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "kept");
            int columnIndexOrThrow15 = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "savedStep");

            // Only the first row is read; with no matching row the result is null.
            if (stmt.step()) {
              long j = stmt.getLong(columnIndexOrThrow);
              String text = stmt.getText(columnIndexOrThrow2);
              String str;
              // givenName, thumbnail, savedAsVideo, zoom and savedStep are checked with isNull and
              // become Java null; the other columns are read directly.
              if (stmt.isNull(columnIndexOrThrow3))
                str = null;
              else {
                str = stmt.getText(columnIndexOrThrow3);
              }
              long j2 = stmt.getLong(columnIndexOrThrow4);
              long j3 = stmt.getLong(columnIndexOrThrow5);
              String str2;
              if (stmt.isNull(columnIndexOrThrow6))
                str2 = null;
              else {
                str2 = stmt.getText(columnIndexOrThrow6);
              }
              Long valueOf = stmt.isNull(columnIndexOrThrow7) ? null :
                Long.valueOf(stmt.getLong(columnIndexOrThrow7));
              long j4 = stmt.getLong(columnIndexOrThrow8);
              String text2 = stmt.getText(columnIndexOrThrow9);
              String text3 = stmt.getText(columnIndexOrThrow10);
              Float valueOf2;
              if (stmt.isNull(columnIndexOrThrow11)) {
                valueOf2 = null;
              } else {
                // zoom is read as a double and narrowed to float.
                valueOf2 = Float.valueOf((float) stmt.getDouble(columnIndexOrThrow11));
              }

              // The three flag columns are stored as integers, and any non-zero value maps to
              // true.
              projectEntity = new ProjectEntity(j, text, str, j2, j3, str2, valueOf, j4, text2, text3, valueOf2, (int)stmt
                .getLong(columnIndexOrThrow12) != 0, (int)stmt.getLong(columnIndexOrThrow13) != 0, (int)stmt
                  .getLong(columnIndexOrThrow14) != 0, stmt.isNull(columnIndexOrThrow15) ? null :
                Long.valueOf(stmt
                  .getLong(columnIndexOrThrow15)));
            } else {
              projectEntity = null;
            }
          } finally {
            // Closing in finally releases the statement even when a read or the entity constructor
            // throws.
            stmt.close();
          }

          return projectEntity;
        }
        case (byte)17: {
          Database database = (Database)receiver;
          // Binds the id and steps once to run the delete; the return value of step is ignored.
          SqliteStatement stmt = database.prepare("DELETE FROM Project WHERE id = ?");

          try {
            stmt.bindLong(value, 1);
            stmt.step();
          } finally {
            stmt.close();
          }

          return unit;
        }
        case (byte)23: {
          Database database = (Database)receiver;
          // Sets the flag on one project, using the same bind, step and close pattern as the
          // delete above.
          SqliteStatement stmt = database.prepare("UPDATE Project SET sizesUnlockedByAd = 1 WHERE id = ?");

          try {
            stmt.bindLong(value, 1);
            stmt.step();
          } finally {
            stmt.close();
          }

          return unit;
        }
        case (byte)22: {
          Database database = (Database)receiver;
          // Same pattern again, setting markRemovedByAd on the project with the given id.
          SqliteStatement stmt = database.prepare("UPDATE Project SET markRemovedByAd = 1 WHERE id = ?");

          try {
            stmt.bindLong(value, 1);
            stmt.step();
          } finally {
            stmt.close();
          }

          return unit;
        }
        case (byte)20: {
          Database database = (Database)receiver;
          // Collects the sources text of every project except the one with the given id; the query
          // has one column, so index 0 is read directly, and no rows gives an empty list.
          SqliteStatement stmt = database.prepare("SELECT sources FROM Project WHERE id != ?");

          ArrayList list;
          try {
            stmt.bindLong(value, 1);
            list = new ArrayList();

            while (stmt.step()) {
              list.add(stmt.getText(0));
            }
          } finally {
            stmt.close();
          }

          return list;
        }
        case (byte)24: {
          Database database = (Database)receiver;
          // Same as case 20, but over PendingCleanup rows.
          SqliteStatement stmt = database.prepare("SELECT sources FROM PendingCleanup WHERE id != ?");

          ArrayList list;
          try {
            stmt.bindLong(value, 1);
            list = new ArrayList();

            while (stmt.step()) {
              list.add(stmt.getText(0));
            }
          } finally {
            stmt.close();
          }

          return list;
        }
        case (byte)21: {
          Database database = (Database)receiver;
          // index is quoted because INDEX is an SQL keyword; ordering by it returns one project's
          // steps in step order.
          SqliteStatement stmt = database.prepare("SELECT * FROM ProjectStep WHERE projectId = ? ORDER BY `index`");

          ArrayList list;
          try {
            stmt.bindLong(value, 1);
            int columnIndexOrThrow = MediaTimelineUtils.columnIndexOrThrow(stmt,
              "projectId");
            int columnIndexOrThrow2 = MediaTimelineUtils.columnIndexOrThrow(stmt, "index");
            int columnIndexOrThrow3 = MediaTimelineUtils.columnIndexOrThrow(stmt, "label");
            int columnIndexOrThrow4 = MediaTimelineUtils.columnIndexOrThrow(stmt, "state");
            int columnIndexOrThrow5 = MediaTimelineUtils.columnIndexOrThrow(stmt, "time");
            list = new ArrayList();

            while (stmt.step()) {
              // One entity per row, in query order; state is passed on as a raw blob without
              // decoding.
              ProjectStepEntity projectStepEntity = new ProjectStepEntity(stmt.getLong(columnIndexOrThrow),
                stmt.getLong(columnIndexOrThrow2), stmt.getText(columnIndexOrThrow3), stmt.getBlob(columnIndexOrThrow4),
                stmt.getLong(columnIndexOrThrow5));
              list.add(projectStepEntity);
            }
          } finally {
            stmt.close();
          }

          return list;
        }
        case (byte)19: {
          Database database = (Database)receiver;
          // Removes the PendingCleanup row with the given id, using the same bind, step and close
          // pattern.
          SqliteStatement stmt = database.prepare("DELETE FROM PendingCleanup WHERE id = ?");

          try {
            stmt.bindLong(value, 1);
            stmt.step();
          } finally {
            stmt.close();
          }

          return unit;
        }
        case (byte)25: {
          DrawScope2 scope = (DrawScope2)receiver;
          float f = scope.toPx(4.0f);
          float f2 = scope.toPx(6.0f);
          long cornerRadius = (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
          float f3 = scope.toPx(1.5f);
          float[] intervals = {f, f};
          DashPathEffect effect = new DashPathEffect(intervals, 0.0f);
          PathEffectWrapper dashPathEffect = new PathEffectWrapper(effect);
          Stroke stroke = new Stroke(f3, 0.0f, 0, 0, dashPathEffect, 14);
          DrawScope2.drawRoundRect(scope, value, 0L, 0L, cornerRadius, stroke, 0.0f, 230);
          return unit;
        }
        case (byte)26: {
          // Scales the argument by (2 × receiver + 1) / 12 in long arithmetic, multiplying before
          // dividing so only the final division truncates: value 12 with receiver 2 gives 12 × 5 /
          // 12 = 5.
          return value * ((((Integer) receiver).intValue() << 1) + 1) / 12L;
        }
        default: {
          // Any opcode without its own case lands here and treats the receiver as a Database. It
          // returns every workspec enqueued at or after the argument whose state is in the listed
          // set, newest enqueue first.
          Database database = (Database)receiver;
          SqliteStatement stmt2 = database.prepare(
            "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");

          ArrayList list;
          try {
            // The argument is the lower bound on last_enqueue_time.
            stmt2.bindLong(value, 1);
            int columnIndexOrThrow = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "id");
            int columnIndexOrThrow2 = MediaTimelineUtils.columnIndexOrThrow(stmt2,
              "state");
            int columnIndexOrThrow3 = MediaTimelineUtils.columnIndexOrThrow(stmt2, "worker_class_name");
            int columnIndexOrThrow4 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "input_merger_class_name");
            int columnIndexOrThrow5 = MediaTimelineUtils.columnIndexOrThrow(stmt2,
              "input");
            int columnIndexOrThrow6 = MediaTimelineUtils.columnIndexOrThrow(stmt2, "output");
            int columnIndexOrThrow7 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "initial_delay");
            int columnIndexOrThrow8 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "interval_duration");
            int columnIndexOrThrow9 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "flex_duration");
            int columnIndexOrThrow10 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "run_attempt_count");
            int columnIndexOrThrow11 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "backoff_policy");
            int columnIndexOrThrow12 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "backoff_delay_duration");
            int columnIndexOrThrow13 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "last_enqueue_time");
            int columnIndexOrThrow14 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "minimum_retention_duration");
            int columnIndexOrThrow15 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "schedule_requested_at");
            int columnIndexOrThrow16 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "run_in_foreground");
            int columnIndexOrThrow17 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "out_of_quota_policy");
            int columnIndexOrThrow18 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "period_count");
            int columnIndexOrThrow19 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "generation");
            int columnIndexOrThrow20 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "next_schedule_time_override");
            int columnIndexOrThrow21 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "next_schedule_time_override_generation");
            int columnIndexOrThrow22 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "stop_reason");
            int columnIndexOrThrow23 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "trace_tag");
            int columnIndexOrThrow24 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "backoff_on_system_interruptions");
            int columnIndexOrThrow25 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "required_network_type");
            int columnIndexOrThrow26 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "required_network_request");
            int columnIndexOrThrow27 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "requires_charging");
            int columnIndexOrThrow28 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "requires_device_idle");
            int columnIndexOrThrow29 = MediaTimelineUtils.columnIndexOrThrow(
              stmt2, "requires_battery_not_low");
            int columnIndexOrThrow30 = MediaTimelineUtils.columnIndexOrThrow(stmt2,
              "requires_storage_not_low");
            int columnIndexOrThrow31 = MediaTimelineUtils.columnIndexOrThrow(stmt2, "trigger_content_update_delay");
            int columnIndexOrThrow32 = MediaTimelineUtils.columnIndexOrThrow(stmt2, "trigger_max_content_delay");
            int columnIndexOrThrow33 = MediaTimelineUtils.columnIndexOrThrow(stmt2, "content_uri_triggers");
            list = new ArrayList();

            while (stmt2.step()) {
              String text = stmt2.getText(columnIndexOrThrow);
              // Integer columns for state, backoff policy, out-of-quota policy and network type go
              // through Converters to their typed values.
              WorkState2 workState2 = Converters.toWorkState((int) stmt2.getLong(columnIndexOrThrow2));
              String text2 = stmt2.getText(columnIndexOrThrow3);
              String text3 = stmt2.getText(columnIndexOrThrow4);
              byte[] byArray = stmt2.getBlob(columnIndexOrThrow5);
              Output2 empty = Output2.EMPTY;
              // input and output are stored as blobs and deserialised into Output2 values.
              Output2 data = VideoEditorUtilsKt.deserializeData(byArray);
              Output2 output2 = VideoEditorUtilsKt.deserializeData(stmt2.getBlob(columnIndexOrThrow6));

              long initialDelay = stmt2.getLong(columnIndexOrThrow7);
              long intervalDuration = stmt2.getLong(columnIndexOrThrow8);
              long flexDuration = stmt2.getLong(columnIndexOrThrow9);
              int runAttemptCount = (int) stmt2.getLong(columnIndexOrThrow10);
              BackoffPolicy backoffPolicy = Converters.toBackoffPolicy((int) stmt2.getLong(columnIndexOrThrow11));
              long backoffDelay = stmt2.getLong(columnIndexOrThrow12);
              long lastEnqueueTime = stmt2.getLong(columnIndexOrThrow13);
              long minimumRetentionDuration = stmt2.getLong(columnIndexOrThrow14);
              long scheduleRequestedAt = stmt2.getLong(columnIndexOrThrow15);
              boolean runInForeground = (int) stmt2.getLong(columnIndexOrThrow16) != 0;
              OutOfQuotaPolicy outOfQuotaPolicy = Converters.toOutOfQuotaPolicy((int) stmt2.getLong(columnIndexOrThrow17));
              int periodCount = (int) stmt2.getLong(columnIndexOrThrow18);
              int generation = (int) stmt2.getLong(columnIndexOrThrow19);
              long nextScheduleTimeOverride = stmt2.getLong(columnIndexOrThrow20);
              int nextScheduleTimeOverrideGeneration = (int) stmt2.getLong(columnIndexOrThrow21);
              int stopReason = (int) stmt2.getLong(columnIndexOrThrow22);
              // trace_tag and backoff_on_system_interruptions may be null; the second becomes a
              // three-state Boolean that is null when the column is null.
              String traceTag = stmt2.isNull(columnIndexOrThrow23) ? null
                : stmt2.getText(columnIndexOrThrow23);
              Boolean backOffChange = stmt2.isNull(columnIndexOrThrow24) ? null
                : Boolean.valueOf((int) stmt2.getLong(columnIndexOrThrow24) != 0);
              NetworkType requiredNetworkType = Converters.toNetworkType((int) stmt2.getLong(columnIndexOrThrow25));
              NetworkRequest2 requiredNetwork = Converters.toNetworkRequest(stmt2.getBlob(columnIndexOrThrow26));
              boolean requiresCharging = (int) stmt2.getLong(columnIndexOrThrow27) != 0;
              boolean requiresDeviceIdle = (int) stmt2.getLong(columnIndexOrThrow28) != 0;
              boolean requiresBatteryNotLow = (int) stmt2.getLong(columnIndexOrThrow29) != 0;
              boolean requiresStorageNotLow = (int) stmt2.getLong(columnIndexOrThrow30) != 0;
              long contentUpdateDelayMillis = stmt2.getLong(columnIndexOrThrow31);
              long maxContentDelayMillis = stmt2.getLong(columnIndexOrThrow32);
              LinkedHashSet contentUriTriggers = Converters.toContentUriTriggers(stmt2.getBlob(columnIndexOrThrow33));
              // The constraint columns are gathered into one Constraints object, which the record
              // then holds.
              Constraints constraints = new Constraints(requiredNetwork, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelayMillis, maxContentDelayMillis, contentUriTriggers);
              WorkSpecRecord workSpecRecord = new WorkSpecRecord(text, workState2, text2, text3, data, output2, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backOffChange);
              list.add(workSpecRecord);
            }
          } finally {
            stmt2.close();
          }

          return list;
        }
      }
    } catch (Throwable t) {
      // rethrow never returns normally; the surrounding throw only satisfies the compiler's flow
      // checks.
      throw rethrow(t);
    }
  }

  /**
   * Generic erasure makes the cast to T unchecked at run time, so any Throwable, checked ones
   * included, is thrown unchanged without being declared or wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
