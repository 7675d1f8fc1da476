/*
 * Times tasks with SystemClock.elapsedRealtime. startTiming stores a start time per TaskType, and
 * finishTask or failTask write the elapsed milliseconds into metrics under "task." plus the task
 * name. Types registered at construction in timers also get an entry under "label." plus the
 * NamedValue's name, through recordTiming. Start times are never removed, so each finish measures
 * from the latest start of that type.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Set;

public final class TaskTimingListener implements TaskListener {
    public final TimeSource clock;
    public final MetricsStore metrics;
    public final HashMap startTimes;
    public final HashMap timers;

    public TaskTimingListener(MetricsStore metricsStore, Set set, TimeSource timeSource) {
        this.metrics = metricsStore;
        this.startTimes = new HashMap();
        this.timers = new HashMap();
        // Keyed by each NamedValue's value; when two share a type, the last one wins, and a null
        // element throws.
        for (NamedValue namedValue : (Set<NamedValue>) set) {
            namedValue.getClass();
            this.timers.put(namedValue.value, namedValue);
        }
        this.clock = timeSource;
    }

    public final void recordTiming(TaskType taskType, boolean z) {
        NamedValue namedValue = (NamedValue) this.timers.get(taskType);
        if (namedValue != null) {
            String str2 = true != z ? "" : "";
            TaskType timedType = namedValue.value;
            HashMap hashMap = this.startTimes;
            // Without a recorded start time, nothing is written.
            if (hashMap.containsKey(timedType)) {
                ((SystemTimeSource) this.clock).getClass();
                // Example: a start at 10000 ms and a current time of 10350 ms store "350".
                long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) hashMap.get(timedType)).longValue();
                this.metrics.values.put("label.".concat(namedValue.name), str2.concat(String.valueOf(elapsedRealtime)));
            }
        }
    }

    @Override
    public final void finishTask(String str, TaskType taskType) {
        HashMap hashMap = this.startTimes;
        if (hashMap.containsKey(taskType)) {
            ((SystemTimeSource) this.clock).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) hashMap.get(taskType)).longValue();
            this.metrics.values.put("task.".concat(String.valueOf(str)), "".concat(String.valueOf(Long.toString(elapsedRealtime))));
        }
        if (this.timers.containsKey(taskType)) {
            recordTiming(taskType, true);
        }
    }

    @Override
    public final void startTiming(String str, TaskType taskType) {
        ((SystemTimeSource) this.clock).getClass();
        // A second start for the same type overwrites the first.
        this.startTimes.put(taskType, Long.valueOf(SystemClock.elapsedRealtime()));
    }

    @Override
    public final void failTask(TaskType taskType, String str, Throwable th) {
        HashMap hashMap = this.startTimes;
        if (hashMap.containsKey(taskType)) {
            ((SystemTimeSource) this.clock).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) hashMap.get(taskType)).longValue();
            this.metrics.values.put("task.".concat(String.valueOf(str)), "".concat(String.valueOf(Long.toString(elapsedRealtime))));
        }
        if (this.timers.containsKey(taskType)) {
            recordTiming(taskType, false);
        }
    }

    /**
     * Events are ignored; only start, finish and fail are timed.
     */
    @Override
    public final void onEvent(String str) {
    }
}
