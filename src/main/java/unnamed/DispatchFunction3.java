/*
 * Wraps one long value and a kind byte in a y42 function whose c method switches on kind to decide
 * what the long means and what o must be. Drawing kinds cast o to a draw scope and use the value
 * as a drawing argument or packed position. Editor kinds return copies of state objects built
 * around it. Query kinds cast o to fc5, bind the value as the single SQL parameter and read or
 * change Project, ProjectStep or workspec rows, closing each statement in a finally block. Drawing
 * and write branches return jy5.a, while query branches return a row object, null or a list.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DispatchFunction3 implements y42 {
    /**
     * The one number every branch works with; kind decides whether it is drawn with, stored,
     * clamped through is7.p or bound into SQL.
     */
    public final long value;
    public final byte kind;

    public DispatchFunction3(final long value, final byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object c(final Object o) {
        // Each case casts o to the type that branch expects, so passing another type throws
        // ClassCastException; any kind outside 0 to 19, negative bytes included, falls to the
        // workspec query in default.
        switch (this.kind) {
            case 0: {
                final x60 scope = (x60)o;
                // e() packs two floats into one long; the high 32 bits are read back as a float
                // and halved, so a high half of 48.0 gives a radius of 24.0.
                final float radius = Float.intBitsToFloat((int)(scope.A.e() >> 32)) / 2.0f;
                // The draw function bundles the radius, a DrawCache made for this scope and
                // radius, and ValueFunction(5, value), and scope.b receives it.
                return scope.b(new DrawFunction(radius, DrawCache.create(scope, radius), new ValueFunction(5, this.value), (byte)0));
            }
            case 1: {
                final y40 resettableSubscriber = (y40)o;
                final y42 source = resettableSubscriber.b;
                // Nothing is delivered unless both the source and the subscriber are set, yet
                // jy5.a is returned either way.
                if (source != null) {
                    final x70 subscriber = resettableSubscriber.a;
                    if (subscriber != null) {
                        Object result;
                        try {
                            // The long is boxed to a Long before it reaches source.c.
                            result = source.c(this.value);
                        }
                        catch (Throwable exception) {
                            // Any Throwable, errors included, is wrapped in qh4 and delivered as
                            // the result instead of propagating, so f gets exactly one call once
                            // both parts are present.
                            result = new qh4(exception);
                        }
                        subscriber.f(result);
                    }
                }
                return jy5.a;
            }
            case 2: {
                final ad1 drawScope = (ad1)o;
                // line from (0, height) to (width, height)
                final long start = Float.floatToRawIntBits(Float.intBitsToFloat((int)(drawScope.e() & 0xFFFFFFFFL))) & 0xFFFFFFFFL;
                final float width = Float.intBitsToFloat((int)(drawScope.e() >> 32));
                final float height = Float.intBitsToFloat((int)(drawScope.e() & 0xFFFFFFFFL));
                final long end = (long)Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
                ad1.F0(drawScope, this.value, start, end, drawScope.h0(1.0f), 0, null, 496);
                return jy5.a;
            }
            case 3: {
                final ad1 drawScope2 = (ad1)o;
                // The gradient circle takes half of o05.b of the size as its radius and the
                // value-based circle 0.18 of it, so o05.b of 50 gives radii 25 and 9.
                drawScope2.e0(ColourPickerUi.gradientBrush, o05.b(drawScope2.e()) / 2.0f, drawScope2.t0());
                ad1.V(drawScope2, this.value, o05.b(drawScope2.e()) * 0.18f, 0L, 0.0f, null, 124);
                return jy5.a;
            }
            case 4: {
                final ad1 drawScope3 = (ad1)o;
                final float h0 = drawScope3.h0(10.0f);
                final float h2 = drawScope3.h0(6.0f);
                // Stroke width is h0(2.0f); the remaining x95 arguments are passed as given.
                final x95 stroke = new x95(drawScope3.h0(2.0f), 0.0f, 0, 0, null, 30);
                // Here the long is a packed position used as the shared center of the ring and
                // both lines.
                final long center = this.value;
                ad1.V(drawScope3, -4294967296L, h2, center, 0.0f, stroke, 104);
                // This offset packs h0 into the high half only, so the endpoints from tm3.e and
                // tm3.f differ from center in that half alone.
                ad1.F0(drawScope3, -4294967296L, tm3.e(center, (long)Float.floatToRawIntBits(h0) << 32), tm3.f(center, (long)Float.floatToRawIntBits(h0) << 32), drawScope3.h0(1.0f), 0, null, 496);
                // This offset packs h0 into the low half only, giving the second line along the
                // other half of the packed pair.
                ad1.F0(drawScope3, -4294967296L, tm3.e(center, Float.floatToRawIntBits(h0) & 0xFFFFFFFFL), tm3.f(center, Float.floatToRawIntBits(h0) & 0xFFFFFFFFL), drawScope3.h0(1.0f), 0, null, 496);
                return jy5.a;
            }
            case 5: {
                ((it4)o).c(bs4.a, new as4(za2.Cursor, this.value, zr4.Middle, true));
                return jy5.a;
            }
            case 6: {
                final ad1 drawScope4 = (ad1)o;
                // The line sits h0(0.5f) above the low-half height, so a height of 100 with
                // h0(0.5f) of 1 puts it at 99.
                final float n3 = Float.intBitsToFloat((int)(drawScope4.e() & 4294967295L)) - drawScope4.h0(0.5f);
                final long value6 = this.value;
                // Start packs (0, n3) and end packs (width, n3), giving a line across the full
                // width.
                ad1.F0(drawScope4, value6, (long)Float.floatToRawIntBits(n3) & 4294967295L, (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(drawScope4.e() >> 32))) << 32 | (Float.floatToRawIntBits(n3) & 4294967295L), drawScope4.h0(1.0f), 0, null, 496);
                return jy5.a;
            }
            case 7: {
                final EditState editState = (EditState)o;
                final Set kept_KEYS = EditorViewModel.KEPT_KEYS;
                // Returns what copyWith$default builds from editState, with this.value in one
                // argument slot among placeholder arguments.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null,
                        false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                        null, null, null, null, null, false, false, false, this.value, null, null, 0.0f, false, false,
                        false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null,
                        false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false,
                        false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1,
                        -253, 8388607);
            }
            case 8: {
                final ClipEdge clipEdge = (ClipEdge)o;
                final Set kept_KEYS2 = EditorViewModel.KEPT_KEYS;
                // The value goes in as the second ClipEdge.copy$default argument, with null in the
                // first.
                return ClipEdge.copy$default(clipEdge, null, this.value, 1);
            }
            case 9: {
                final TitleSpec titleSpec = (TitleSpec)o;
                final Set kept_KEYS3 = EditorViewModel.KEPT_KEYS;
                // The value is passed through is7.p with 2000 and 10000 before it goes into the
                // TitleSpec copy.
                return TitleSpec.copy$default(titleSpec, null, null, null, null, null, is7.p(this.value, 2000L, 10000L), 127);
            }
            case 10: {
                final EditClip editClip = (EditClip)o;
                final Set kept_KEYS4 = EditorViewModel.KEPT_KEYS;
                final ClipEdge defaultTransition = TransitionUtils.DEFAULT_TRANSITION;
                // The duration is passed through is7.p with 500 and 30000 before withDuration
                // applies it to the clip.
                return TransitionUtils.withDuration(editClip, is7.p(this.value, 500L, 30000L));
            }
            case 11: {
                ((MapState)o).put(StateKeys.KEY, this.value);
                return null;
            }
            case 12: {
                final ad1 drawScope5 = (ad1)o;
                final float strokeWidth = drawScope5.h0(1.5f);
                // Insetting by half the stroke keeps the stroke's outer edge at half of o05.b:
                // with 40 and a stroke of 1.5 the radius is 19.25, and 19.25 + 0.75 = 20.
                final float a = (o05.b(drawScope5.e()) - strokeWidth) / 2.0f;
                // DashPathEffect alternates on and off lengths, here a 3-unit dash then a 2-unit
                // gap, each scaled by h0.
                final float[] array = { drawScope5.h0(3.0f), drawScope5.h0(2.0f) };
                final id pathEffect = new id(new DashPathEffect(array, 0.0f));
                ad1.V(drawScope5, this.value, a, 0L, 0.0f, new x95(strokeWidth, 0.0f, 0, 0, pathEffect, 14), 108);
                return jy5.a;
            }
            case 13: {
                ((String)o).getClass();
                return this.value;
            }
            case 14: {
                // The query has a single ? placeholder, bound as parameter 1 to the value.
                final nc5 statement = ((fc5)o).a("DELETE FROM Project WHERE id = ?");
                try {
                    statement.f(1, this.value);
                    // One step runs the delete; its return is ignored, so no matching row is not
                    // reported.
                    statement.h();
                }
                finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close();
                }
                return jy5.a;
            }
            case 15: {
                final nc5 statement = ((fc5)o).a("SELECT * FROM Project WHERE id = ?");
                final ItemKey project;
                try {
                    statement.f(1, this.value);
                    // Column indices are resolved by name once, before any row is stepped.
                    final int keyColumn = u53.x(statement, "");
                    final int titleColumn = u53.x(statement, "title");
                    final int givenNameColumn = u53.x(statement, "givenName");
                    final int createdColumn = u53.x(statement, "created");
                    final int editedColumn = u53.x(statement, "edited");
                    final int thumbnailColumn = u53.x(statement, "thumbnail");
                    final int savedAsVideoColumn = u53.x(statement, "savedAsVideo");
                    final int currentIndexColumn = u53.x(statement, "currentIndex");
                    final int sourceColumn = u53.x(statement, "source");
                    final int sourcesColumn = u53.x(statement, "sources");
                    final int zoomColumn = u53.x(statement, "zoom");
                    final int markRemovedByAdColumn = u53.x(statement, "markRemovedByAd");
                    // Only the first row is read; with no row the result is null.
                    if (statement.h()) {
                        final long key = statement.getLong(keyColumn);
                        final String title = statement.e(titleColumn);
                        // givenName, thumbnail, savedAsVideo and zoom are checked with isNull and
                        // become null; the other columns are read directly.
                        final String givenName = statement.isNull(givenNameColumn) ? null : statement.e(givenNameColumn);
                        final long created = statement.getLong(createdColumn);
                        final long edited = statement.getLong(editedColumn);
                        final String thumbnail = statement.isNull(thumbnailColumn) ? null : statement.e(thumbnailColumn);
                        final Long savedAsVideo = statement.isNull(savedAsVideoColumn) ? null : Long.valueOf(statement.getLong(savedAsVideoColumn));
                        final long currentIndex = statement.getLong(currentIndexColumn);
                        final String source = statement.e(sourceColumn);
                        final String sources = statement.e(sourcesColumn);
                        // zoom is read as a double and narrowed to a Float.
                        final Float zoom = statement.isNull(zoomColumn) ? null : Float.valueOf((float)statement.getDouble(zoomColumn));
                        // The integer flag maps nonzero to true, so 1 gives true and 0 gives
                        // false.
                        final boolean markRemovedByAd = (int)statement.getLong(markRemovedByAdColumn) != 0;
                        project = new ItemKey(key, title, givenName, created, edited, thumbnail, savedAsVideo, currentIndex, source, sources, zoom, markRemovedByAd);
                    }
                    else {
                        project = null;
                    }
                }
                finally {
                    statement.close();
                }
                return project;
            }
            case 16: {
                // Sets the flag for the matching id; jy5.a is returned whether or not any row
                // matched.
                final nc5 statement = ((fc5)o).a("UPDATE Project SET markRemovedByAd = 1 WHERE id = ?");
                try {
                    statement.f(1, this.value);
                    statement.h();
                }
                finally {
                    statement.close();
                }
                return jy5.a;
            }
            case 17: {
                // Gathers the sources of every project except the one whose id is value.
                final nc5 statement = ((fc5)o).a("SELECT sources FROM Project WHERE id != ?");
                final ArrayList sourcesList;
                try {
                    statement.f(1, this.value);
                    sourcesList = new ArrayList();
                    while (statement.h()) {
                        // sources is the only selected column, so it is read at index 0.
                        sourcesList.add(statement.e(0));
                    }
                }
                finally {
                    statement.close();
                }
                // The list is empty when no other project exists.
                return sourcesList;
            }
            case 18: {
                // ORDER BY `index` makes the list follow ascending step index; index is
                // back-quoted in the SQL.
                final nc5 statement = ((fc5)o).a("SELECT * FROM ProjectStep WHERE projectId = ? ORDER BY `index`");
                final ArrayList steps;
                try {
                    statement.f(1, this.value);
                    final int projectIdColumn = u53.x(statement, "projectId");
                    final int indexColumn = u53.x(statement, "index");
                    final int labelColumn = u53.x(statement, "label");
                    final int stateColumn = u53.x(statement, "state");
                    final int timeColumn = u53.x(statement, "time");
                    steps = new ArrayList();
                    while (statement.h()) {
                        final long projectId = statement.getLong(projectIdColumn);
                        final long index = statement.getLong(indexColumn);
                        final String label = statement.e(labelColumn);
                        // The state column is kept as raw bytes inside each StepData.
                        final byte[] state = statement.getBlob(stateColumn);
                        final long time = statement.getLong(timeColumn);
                        steps.add(new StepData(projectId, index, label, state, time));
                    }
                }
                finally {
                    statement.close();
                }
                return steps;
            }
            case 19: {
                final ad1 drawScope6 = (ad1)o;
                final float h3 = drawScope6.h0(4.0f);
                final float h4 = drawScope6.h0(6.0f);
                // h4 is packed into both halves, so both corner radii are equal; an h4 of 12 gives
                // (12, 12).
                final long cornerRadius = (long)Float.floatToRawIntBits(h4) << 32 | (Float.floatToRawIntBits(h4) & 0xFFFFFFFFL);
                final float strokeWidth = drawScope6.h0(1.5f);
                // Dash and gap have the same length, h3 each.
                final id pathEffect = new id(new DashPathEffect(new float[] { h3, h3 }, 0.0f));
                // The value is the first drawing argument; both following longs are passed as
                // zero.
                ad1.B0(drawScope6, this.value, 0L, 0L, cornerRadius, new x95(strokeWidth, 0.0f, 0, 0, pathEffect, 14), 230);
                return jy5.a;
            }
            default: {
                // Selects rows enqueued at or after the value with state in the listed codes,
                // newest first.
                final nc5 statement = ((fc5)o).a("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                final ArrayList specs;
                try {
                    statement.f(1, this.value);
                    final int keyColumn = u53.x(statement, "");
                    final int stateColumn = u53.x(statement, "state");
                    final int workerClassNameColumn = u53.x(statement, "worker_class_name");
                    final int inputMergerClassNameColumn = u53.x(statement, "input_merger_class_name");
                    final int inputColumn = u53.x(statement, "input");
                    final int outputColumn = u53.x(statement, "output");
                    final int initialDelayColumn = u53.x(statement, "initial_delay");
                    final int intervalDurationColumn = u53.x(statement, "interval_duration");
                    final int flexDurationColumn = u53.x(statement, "flex_duration");
                    final int runAttemptCountColumn = u53.x(statement, "run_attempt_count");
                    final int backoffPolicyColumn = u53.x(statement, "backoff_policy");
                    final int backoffDelayDurationColumn = u53.x(statement, "backoff_delay_duration");
                    final int lastEnqueueTimeColumn = u53.x(statement, "last_enqueue_time");
                    final int minimumRetentionDurationColumn = u53.x(statement, "minimum_retention_duration");
                    final int scheduleRequestedAtColumn = u53.x(statement, "schedule_requested_at");
                    final int runInForegroundColumn = u53.x(statement, "run_in_foreground");
                    final int outOfQuotaPolicyColumn = u53.x(statement, "out_of_quota_policy");
                    final int periodCountColumn = u53.x(statement, "period_count");
                    final int generationColumn = u53.x(statement, "generation");
                    final int nextScheduleTimeOverrideColumn = u53.x(statement, "next_schedule_time_override");
                    final int nextScheduleTimeOverrideGenerationColumn = u53.x(statement, "next_schedule_time_override_generation");
                    final int stopReasonColumn = u53.x(statement, "stop_reason");
                    final int traceTagColumn = u53.x(statement, "trace_tag");
                    final int backoffOnSystemInterruptionsColumn = u53.x(statement, "backoff_on_system_interruptions");
                    final int requiredNetworkTypeColumn = u53.x(statement, "required_network_type");
                    final int requiredNetworkRequestColumn = u53.x(statement, "required_network_request");
                    final int requiresChargingColumn = u53.x(statement, "requires_charging");
                    final int requiresDeviceIdleColumn = u53.x(statement, "requires_device_idle");
                    final int requiresBatteryNotLowColumn = u53.x(statement, "requires_battery_not_low");
                    final int requiresStorageNotLowColumn = u53.x(statement, "requires_storage_not_low");
                    final int triggerContentUpdateDelayColumn = u53.x(statement, "trigger_content_update_delay");
                    final int triggerMaxContentDelayColumn = u53.x(statement, "trigger_max_content_delay");
                    final int contentUriTriggersColumn = u53.x(statement, "content_uri_triggers");
                    specs = new ArrayList();
                    while (statement.h()) {
                        final String key = statement.e(keyColumn);
                        // Stored integers for state, backoff policy, quota policy and network type
                        // are turned into their types through st8 helpers.
                        final ie6 state = st8.H((int)statement.getLong(stateColumn));
                        final String workerClassName = statement.e(workerClassNameColumn);
                        final String inputMergerClassName = statement.e(inputMergerClassNameColumn);
                        final byte[] blob = statement.getBlob(inputColumn);
                        final yw0 emptyData = yw0.b;
                        // The input and output blobs are each decoded by m47.C.
                        final yw0 input = m47.C(blob);
                        final yw0 output = m47.C(statement.getBlob(outputColumn));
                        final long initialDelay = statement.getLong(initialDelayColumn);
                        final long intervalDuration = statement.getLong(intervalDurationColumn);
                        final long flexDuration = statement.getLong(flexDurationColumn);
                        final int runAttemptCount = (int)statement.getLong(runAttemptCountColumn);
                        final ay backoffPolicy = st8.E((int)statement.getLong(backoffPolicyColumn));
                        final long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        final long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        final long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        final long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        final boolean runInForeground = (int)statement.getLong(runInForegroundColumn) != 0;
                        final er3 outOfQuotaPolicy = st8.G((int)statement.getLong(outOfQuotaPolicyColumn));
                        final int periodCount = (int)statement.getLong(periodCountColumn);
                        final int generation = (int)statement.getLong(generationColumn);
                        final long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        final int nextScheduleTimeOverrideGeneration = (int)statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        final int stopReason = (int)statement.getLong(stopReasonColumn);
                        // traceTag is nullable and stays null when the column is NULL.
                        final String traceTag = statement.isNull(traceTagColumn) ? null : statement.e(traceTagColumn);
                        final Integer interruptionFlag;
                        // backoff_on_system_interruptions is three-state: NULL stays null, and
                        // otherwise nonzero gives TRUE and 0 gives FALSE.
                        if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                            interruptionFlag = null;
                        }
                        else {
                            interruptionFlag = (int)statement.getLong(backoffOnSystemInterruptionsColumn);
                        }
                        final Boolean backoffOnSystemInterruptions = interruptionFlag != null ? Boolean.valueOf(interruptionFlag.intValue() != 0) : null;
                        final NetworkType requiredNetworkType = st8.F((int)statement.getLong(requiredNetworkTypeColumn));
                        final gk3 requiredNetworkRequest = st8.Z(statement.getBlob(requiredNetworkRequestColumn));
                        final boolean requiresCharging = (int)statement.getLong(requiresChargingColumn) != 0;
                        final boolean requiresDeviceIdle = (int)statement.getLong(requiresDeviceIdleColumn) != 0;
                        final boolean requiresBatteryNotLow = (int)statement.getLong(requiresBatteryNotLowColumn) != 0;
                        final boolean requiresStorageNotLow = (int)statement.getLong(requiresStorageNotLowColumn) != 0;
                        final long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        final long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        // The triggers blob is decoded by st8.m into a LinkedHashSet, which keeps
                        // the decoded order.
                        final LinkedHashSet contentUriTriggers = st8.m(statement.getBlob(contentUriTriggersColumn));
                        // The nine constraint columns are grouped into one io0 before the ve6 is
                        // built.
                        final io0 constraints = new io0(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        specs.add(new ve6(key, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                }
                finally {
                    statement.close();
                }
                // Specs come back in query order, newest enqueue first, and the list is empty when
                // no row matches.
                return specs;
            }
        }
    }
}
