/*
 * Keeps one record per work item in the "media_export_result_records" preferences file, with each
 * field stored under "work.<uuid>.<field>", to track whether an original item should be removed.
 * saveOriginal creates the record once in TO_ASK state. updateOriginalState moves a record that is
 * already in progress to a new state. writeResult or recordResult then finishes the record as
 * REMOVED or KEPT, and loadResult reads the whole record back. loadResult and saveOriginal first
 * drop records that have gone untouched for seven days. processToken lets a reader tell whether
 * the in-progress state was set by the current process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WorkInfoLoader {
    /**
     * Field suffixes that pruneExpired removes under each expired record's prefix. A field stored
     * under a prefix but missing from this list is never pruned.
     */
    public static final List recordKeys;
    /**
     * Random UUID made once when the class initializes, so it changes on every process start.
     * markOriginalState stores it, and loadResult compares against it.
     */
    public static final String processToken;
    public static final WorkInfoLoader instance;

    static {
        WorkInfoLoader loader = new WorkInfoLoader();
        instance = loader;
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        processToken = uuid;
        recordKeys = UiHelpers.asListOrEmpty(new String[]{"state", "type", "source", "staged", "createdAt", "updatedAt", "completionNotificationPosted", "completionNotificationAt", "originalRemovalState", "originalRemovalAt", "originalRemovalProcess", "removeOriginalState", "removeOriginal", "removeOriginalGrantModes", "removeOriginalSize", "removeOriginalModified", "removeOriginalKeptReason", "removeOriginalProcess", "removeOriginalAt", "removeOriginalName", "removeOriginalSaved"});
    }

    /**
     * Finishes the record through the shared instance with a null saved value, so any stored
     * removeOriginalSaved is left unchanged. A null keptReason gives REMOVED, and a non-null one
     * gives KEPT.
     */
    public static final boolean recordResult(Context context, UUID uuid, RemovalOutcome keptReason) {
        uuid.getClass();
        return instance.writeResult(context, uuid, keptReason, null);
    }

    // Drops every record whose newest timestamp is older than seven days.
    public static final void pruneExpired(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000.
        long cutoff = System.currentTimeMillis() - 604800000L;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String key : sharedPreferences.getAll().keySet()) {
            key.getClass();
            // Only these timestamp fields are looked at, so a record that has none of them is
            // never pruned.
            if (key.startsWith("work.") && (key.endsWith(".updatedAt") || key.endsWith(".createdAt") || key.endsWith(".completionNotificationAt") || key.endsWith(".originalRemovalAt") || key.endsWith(".removeOriginalAt"))) {
                // The keyPrefix result plus "." is the grouping key. It is later joined with each
                // suffix in recordKeys to build the keys to delete.
                String prefix = LogUtils.keyPrefix(key).concat(".");
                long timestamp = sharedPreferences.getLong(key, 0);
                Long latest = (Long) linkedHashMap.get(prefix);
                // Keeps the newest timestamp per record, and a missing one counts as 0. For
                // example, updatedAt 100 and createdAt 50 give 100.
                linkedHashMap.put(prefix, Math.max(latest != null ? latest.longValue() : 0, timestamp));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String recordPrefix = (String) entry.getKey();
            if (((Number) entry.getValue()).longValue() < cutoff) {
                Iterator it = recordKeys.iterator();
                while (it.hasNext()) {
                    edit.remove(recordPrefix + ((String) it.next()));
                }
            }
        }
        // apply updates the in-memory values at once and writes to disk in the background, unlike
        // the commit used by the other writers.
        edit.apply();
    }

    /**
     * Returns null when the state is missing or not a known WorkState name, or when the stored uri
     * is missing.
     */
    public static final synchronized WorkResult loadResult(Context context, UUID uuid) {
        RemovalOutcome removalOutcome = null;
        uuid.getClass();
        pruneExpired(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        String prefix = workPrefix(uuid);
        sharedPreferences.getClass();
        WorkState state = readOriginalState(sharedPreferences, prefix);
        if (state == null) {
            return null;
        }
        String string = sharedPreferences.getString(prefix.concat("removeOriginal"), null);
        if (string == null) {
            return null;
        }
        // When a field is absent, grantModes defaults to 0, size and modified default to -1, and
        // name defaults to null.
        WorkSpecInfo workSpecInfo = new WorkSpecInfo(sharedPreferences.getInt(prefix.concat("removeOriginalGrantModes"), 0), sharedPreferences.getLong(prefix.concat("removeOriginalSize"), -1), sharedPreferences.getLong(prefix.concat("removeOriginalModified"), -1), string, sharedPreferences.getString(prefix.concat("removeOriginalName"), null));
        String keptReason = sharedPreferences.getString(prefix.concat("removeOriginalKeptReason"), null);
        // A stored reason that matches no RemovalOutcome name leaves the outcome null instead of
        // failing.
        if (keptReason != null) {
            e02 enumEntries = RemovalOutcome.entries;
            enumEntries.getClass();
            EnumIterator it = new EnumIterator(enumEntries, (byte) 0);
            while (it.hasNext()) {
                Object next = it.next();
                if (ObjectUtils.equal(((RemovalOutcome) next).name(), keptReason)) {
                    removalOutcome = (RemovalOutcome) next;
                    break;
                }
            }
        }
        // The fourth argument is true only when the state is in progress (not TO_ASK and not
        // terminal) and its stored process token equals this process's. For example, a record
        // marked by a process that has since restarted gives false.
        return new WorkResult(workSpecInfo, state, removalOutcome, (state == WorkState.TO_ASK || state.isTerminal() || !ObjectUtils.equal(sharedPreferences.getString(prefix.concat("removeOriginalProcess"), null), processToken)) ? false : true, sharedPreferences.getString(prefix.concat("removeOriginalSaved"), null));
    }

    /**
     * Write-once: if a state already exists, the call returns and changes nothing, so the first
     * data wins. commit writes synchronously.
     */
    public static final synchronized void saveOriginal(Context context, UUID uuid, WorkSpecInfo workSpecInfo, String saved) {
        workSpecInfo.getClass();
        pruneExpired(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        String prefix = workPrefix(uuid);
        if (sharedPreferences.contains(prefix.concat("removeOriginalState"))) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        sharedPreferences.edit().putString(prefix.concat("removeOriginalState"), "TO_ASK").putString(prefix.concat("removeOriginal"), workSpecInfo.uri).putInt(prefix.concat("removeOriginalGrantModes"), workSpecInfo.grantModes).putLong(prefix.concat("removeOriginalSize"), workSpecInfo.size).putLong(prefix.concat("removeOriginalModified"), workSpecInfo.modified).putString(prefix.concat("removeOriginalName"), workSpecInfo.name).putString(prefix.concat("removeOriginalSaved"), saved).putLong(prefix.concat("removeOriginalAt"), currentTimeMillis).putLong(prefix.concat("updatedAt"), currentTimeMillis).commit();
    }

    /**
     * Only a record whose state exists and is neither TO_ASK nor terminal can move, and it is
     * stamped with processToken. The method returns false otherwise, or when commit fails.
     */
    public final synchronized boolean updateOriginalState(Context context, UUID uuid, WorkState workState) {
        boolean markOriginalState;
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        String prefix = workPrefix(uuid);
        sharedPreferences.getClass();
        WorkState state = readOriginalState(sharedPreferences, prefix);
        markOriginalState = (state == null || state == WorkState.TO_ASK || state.isTerminal()) ? false : markOriginalState(sharedPreferences, prefix, workState);
        return markOriginalState;
    }

    /**
     * Refuses absent or terminal records. TO_ASK is accepted, so an item can be finished without
     * ever passing through updateOriginalState.
     */
    public final synchronized boolean writeResult(Context context, UUID uuid, RemovalOutcome keptReason, String saved) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        String prefix = workPrefix(uuid);
        sharedPreferences.getClass();
        WorkState state = readOriginalState(sharedPreferences, prefix);
        if (state == null || state.isTerminal()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null saved keeps whatever saved value was stored earlier.
        if (saved != null) {
            editor.putString(prefix.concat("removeOriginalSaved"), saved);
        }
        // Passing null to putString removes the reason key. Removing the process token means
        // loadResult no longer reports this record as owned by the current process.
        return editor.putString(prefix.concat("removeOriginalState"), (keptReason == null ? WorkState.REMOVED : WorkState.KEPT).name()).putString(prefix.concat("removeOriginalKeptReason"), keptReason != null ? keptReason.name() : null).remove(prefix.concat("removeOriginalProcess")).putLong(prefix.concat("removeOriginalAt"), currentTimeMillis).putLong(prefix.concat("updatedAt"), currentTimeMillis).commit();
    }

    public static String workPrefix(UUID uuid) {
        return "work." + uuid + ".";
    }

    /**
     * A linear scan that matches on enum name. An unknown name is treated the same as a missing
     * one and gives null.
     */
    public static WorkState readOriginalState(SharedPreferences sharedPreferences, String prefix) {
        String string = sharedPreferences.getString(prefix.concat("removeOriginalState"), null);
        if (string != null) {
            EnumIterator it = ComposeHelpers.iterate(WorkState.entries, WorkState.entries);
            while (it.hasNext()) {
                Object next = it.next();
                if (ObjectUtils.equal(((WorkState) next).name(), string)) {
                    return (WorkState) next;
                }
            }
        }
        return null;
    }

    /**
     * Returns commit's result, so false means the write did not persist.
     */
    public static boolean markOriginalState(SharedPreferences sharedPreferences, String prefix, WorkState workState) {
        long currentTimeMillis = System.currentTimeMillis();
        return sharedPreferences.edit().putString(prefix.concat("removeOriginalState"), workState.name()).putString(prefix.concat("removeOriginalProcess"), processToken).putLong(prefix.concat("removeOriginalAt"), currentTimeMillis).putLong(prefix.concat("updatedAt"), currentTimeMillis).commit();
    }

    /**
     * Does not check that a record exists and does not prune. Bumping updatedAt pushes back the
     * record's seven-day expiry.
     */
    public static final synchronized boolean markNotificationPosted(Context context, UUID uuid) {
        String prefix = workPrefix(uuid);
        long currentTimeMillis = System.currentTimeMillis();
        return context.getSharedPreferences("media_export_result_records", 0).edit().putBoolean(prefix.concat("completionNotificationPosted"), true).putLong(prefix.concat("completionNotificationAt"), currentTimeMillis).putLong(prefix.concat("updatedAt"), currentTimeMillis).commit();
    }
}
